package c5;

public class b_2 {
    public final Object h;

    public b_2(Object h) {
        this.h = h;
    }
}
