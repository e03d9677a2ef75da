package m;

public class f_2 {
    public c_2 a, b;
    public int d;

    public c_2 b(Object key) {
        c_2 e = a;
        while (e != null && !e.a.equals(key)) {
            e = e.c;
        }
        return e;
    }
}
