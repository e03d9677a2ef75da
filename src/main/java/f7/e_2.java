package f7;

public class e_2 {
    public final Object a = new Object();
    public boolean l;
    public long k;
    public IllegalStateException m;
    public int c;

    public void b() {
        c++;
    }
}
