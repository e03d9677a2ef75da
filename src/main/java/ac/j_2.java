package ac;

import java.util.function.Supplier;

public class j_2 {
    public final Supplier<?> b;
    public Object c;
    public boolean d;

    public j_2(Supplier<?> b) {
        this.b = b;
    }

    public boolean a() {
        return d;
    }

    public synchronized Object getValue() {
        if (!d) {
            c = b.get();
            d = true;
        }
        return c;
    }
}
