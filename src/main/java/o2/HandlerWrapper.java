/*
 * Thin wrapper around an Android Handler; post forwards the call and returns whether the runnable
 * was queued.
 */
package o2;

import android.os.Handler;

public class HandlerWrapper {
    public final Handler wrapped;

    public HandlerWrapper(Handler wrapped) {
        this.wrapped = wrapped;
    }

    public boolean post(Runnable r) {
        return wrapped.post(r);
    }
}
