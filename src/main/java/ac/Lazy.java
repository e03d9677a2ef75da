/*
 * Runs the supplier on the first getValue call and returns the cached result afterwards; the
 * initialized flag, not the value, marks completion, so a null result is cached too.
 */
package ac;

import java.util.function.Supplier;

public class Lazy {
    public final Supplier<?> supplier;
    public Object value;
    public boolean initialized;

    public Lazy(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public synchronized Object getValue() {
        if (!initialized) {
            value = supplier.get();
            initialized = true;
        }
        return value;
    }
}
