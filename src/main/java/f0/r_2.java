package f0;

public class r_2 {
    public final Object a;

    public r_2(Object a) {
        this.a = a;
    }
}
