/*
 * Wraps one object value fixed at construction.
 */
package i2;

public class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
