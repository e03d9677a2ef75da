package f0;

public class m1 {
    public c2_2 a;

    public void b(c2_2 c) {
        a = c;
    }
}
