package l0;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class v0_2 {
    public static final AtomicInteger l = new AtomicInteger(), m = new AtomicInteger();
    public final Object a = new Object();
    public final Future<?> e;
    public int b;
    public boolean c;

    public v0_2(Future<?> e) {
        this.e = e;
    }

    public void e(int total, int used, String message) {
        i9.Logger.debug("Surface", message + " total=" + total + " used=" + used + " " + this);
    }
}
