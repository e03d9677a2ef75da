package d0;

public class h_2 {
    public int a;

    public void b() {
        a++;
    }
}
