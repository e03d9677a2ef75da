package f0;

public class t1_2 {
    public int a;

    public void c() {
        a++;
    }
}
