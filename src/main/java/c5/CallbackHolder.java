/*
 * Keeps one callback object, set once in the constructor.
 */
package c5;

public class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
