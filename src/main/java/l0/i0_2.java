package l0;

public class i0_2 {
    public final b1.e_2 a;

    public i0_2(b1.e_2 a) {
        this.a = a;
    }
}
