/*
 * Node for a doubly linked chain: a final key, a mutable value, and next and previous links.
 */
package m;

public class Entry {
    public final Object key;
    public Object value;
    public Entry next, previous;

    public Entry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
