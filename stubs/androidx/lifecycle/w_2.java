// Stand-in for an outside library's always-active observer wrapper; only the members this project calls.
package androidx.lifecycle;

public class w_2 extends y_2 {
    public w_2(z_2 c, a0_2 d) {
        super(c, d);
    }

    public boolean e() {
        return true;
    }
}
