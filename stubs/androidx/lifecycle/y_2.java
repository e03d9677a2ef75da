// Stand-in for an outside library's live-value observer wrapper; only the members this project calls.
package androidx.lifecycle;

public abstract class y_2 {
    public final z_2 c;
    public final a0_2 d;
    public boolean b;

    public y_2(z_2 c, a0_2 d) {
        this.c = c;
        this.d = d;
    }

    public abstract boolean e();

    public void a(boolean active) {
        if (active == b) {
            return;
        }
        b = active;
        if (active && e() && c.d) {
            d.a(c.c);
        }
    }
}
