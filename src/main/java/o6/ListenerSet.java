/*
 * Ordered list of s2.EventListener objects; send delivers one event code and its data to each
 * listener in the order they were added.
 */
package o6;

import java.util.ArrayList;
import s2.EventListener;

public class ListenerSet {
    public final ArrayList<Object> items = new ArrayList<>();

    public static void add(ListenerSet set, EventListener listener) {
        set.items.add(listener);
    }

    public void send(int event, Object data) {
        // Listeners run on the caller's thread; if a listener adds to items during send, the
        // iteration throws ConcurrentModificationException.
        for (Object l : items) {
            ((EventListener) l).onEvent(event, data);
        }
    }
}
