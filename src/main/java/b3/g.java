package b3;

public class g {
    public final Object a = new Object();
    public int c;

    public void b() {
        c++;
    }
}
