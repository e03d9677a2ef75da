package o2;

public class b_2 implements Runnable {
    public final k.n_2 a;
    public final Object b;
    public final int c;

    public b_2(k.n_2 a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void run() {
        a.d.accept(b);
    }
}
