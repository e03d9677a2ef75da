package m;

public class c_2 {
    public final Object a;
    public Object b;
    public c_2 c, d;

    public c_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
