// Stand-in for an outside library's observable live value; only the members this project calls.
package androidx.lifecycle;

import android.os.Looper;
import m.Entry;

public class LiveData {
    public final m.LinkedMap observers = new m.LinkedMap();
    public Object data;
    public boolean dataSet;

    public static void assertMainThread(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(method + " must run on the main thread");
        }
    }

    /**
     * Unlike the library, the removed wrapper gets no detachObserver call before it is marked
     * inactive.
     */
    public void removeObserver(Observer observer) {
        assertMainThread("removeObserver");
        Entry e = observers.get(observer);
        if (e == null) {
            return;
        }
        if (e.previous == null) observers.head = e.next; else e.previous.next = e.next;
        if (e.next == null) observers.tail = e.previous; else e.next.previous = e.previous;
        observers.size--;
        ((ObserverWrapper) e.value).activeStateChanged(false);
    }
}
