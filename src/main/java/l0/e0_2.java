package l0;

public class e0_2 {
    public final c0_2 a;

    public e0_2(c0_2 a) {
        this.a = a;
    }

    public c0_2 m() {
        return a;
    }
}
