/*
 * Tracks one surface's use count and closed flag beside a per-instance lock, while two static
 * counters are shared by every instance in the process. logCounts logs the totals it is given with
 * this instance's string form.
 */
package l0;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class DeferrableSurface {
    public static final AtomicInteger USED_COUNT = new AtomicInteger(), TOTAL_COUNT = new AtomicInteger();
    public final Object lock = new Object();
    public final Future<?> terminationFuture;
    public int useCount;
    public boolean closed;

    public DeferrableSurface(Future<?> terminationFuture) {
        this.terminationFuture = terminationFuture;
    }

    public void logCounts(int total, int used, String message) {
        i9.Logger.debug("Surface", message + " total=" + total + " used=" + used + " " + this);
    }
}
