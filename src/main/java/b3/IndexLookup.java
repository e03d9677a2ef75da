/*
 * Searches in.items from index from onward and returns the absolute index. For example, with from
 * 3, a sublist hit at 2 gives 5; absence gives -1.
 */
package b3;

import java.util.concurrent.atomic.AtomicReference;
import o6.ListenerSet;

public class IndexLookup {
    public final AtomicReference<Object> result = new AtomicReference<>();
    public Object key;

    public Object indexOf(ListenerSet in, Object key, int from) {
        int i = in.items.subList(from, in.items.size()).indexOf(key);
        return i < 0 ? i : i + from;
    }
}
