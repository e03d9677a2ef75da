package b0;

public class b0_2 {
    public final Object e, f;

    public b0_2(Object e, Object f) {
        this.e = e;
        this.f = f;
    }
}
