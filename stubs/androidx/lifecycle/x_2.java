// Stand-in for an outside library's lifecycle-bound observer wrapper; only the members this project calls.
package androidx.lifecycle;

public class x_2 extends y_2 {
    public boolean f;

    public x_2(z_2 c, a0_2 d) {
        super(c, d);
    }

    public boolean e() {
        return f;
    }
}
