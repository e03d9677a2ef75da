/*
 * Runnable that, when run, delivers one stored value to the listener of a k.ValueHolder on the
 * running thread; run never reads kind.
 */
package o2;

public class ValueUpdate implements Runnable {
    public final k.ValueHolder holder;
    public final Object value;
    public final int kind;

    public ValueUpdate(k.ValueHolder holder, Object value, int kind) {
        this.holder = holder;
        this.value = value;
        this.kind = kind;
    }

    public void run() {
        holder.listener.accept(value);
    }
}
