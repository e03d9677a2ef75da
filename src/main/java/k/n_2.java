package k;

public class n_2 {
    public Object f_3;
    public Object c;
    public o2.f_2 d;

    public n_2(Object f_3, Object c, o2.f_2 d) {
        this.f_3 = f_3;
        this.c = c;
        this.d = d;
    }
}
