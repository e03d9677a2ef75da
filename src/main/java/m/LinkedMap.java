/*
 * Map stored as a chain of Entry nodes; only lookup is defined here, and head, tail and size are
 * public for callers to maintain.
 */
package m;

public class LinkedMap {
    public Entry head, tail;
    public int size;

    /**
     * Walks next links from head, comparing with equals, so each lookup takes linear time and
     * returns null when no key matches or the chain is empty; every stored key must be non-null
     * because equals is called on it.
     */
    public Entry get(Object key) {
        Entry e = head;
        while (e != null && !e.key.equals(key)) {
            e = e.next;
        }
        return e;
    }
}
