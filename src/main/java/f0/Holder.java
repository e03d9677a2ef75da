/*
 * Mutable single-value holder; set replaces the stored Value.
 */
package f0;

public class Holder {
    public Value value;

    public void set(Value v) {
        value = v;
    }
}
