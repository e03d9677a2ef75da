package yc;

public class v_2 {
    public final j1_2 a;

    public v_2(j1_2 a) {
        this.a = a;
    }
}
