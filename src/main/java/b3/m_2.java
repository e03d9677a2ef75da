package b3;

public class m_2 {
    public int a;

    public void e() {
        a++;
    }
}
