/*
 * Mutable triple of a value, a handler object and a consumer listener, each replaceable after
 * construction.
 */
package k;

public class ValueHolder {
    public Object value;
    public Object handler;
    public o2.Consumer listener;

    public ValueHolder(Object value, Object handler, o2.Consumer listener) {
        this.value = value;
        this.handler = handler;
        this.listener = listener;
    }
}
