package r9;

import java.util.ArrayList;

public final class g0_2 {
    final ArrayList a;

    public g0_2(int n) {
        a = new ArrayList(n);
    }

    public g0_2 b(Object o) {
        a.add(o);
        return this;
    }

    public z0_2 f() {
        return new z0_2(a.toArray());
    }
}
