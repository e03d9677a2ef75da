/*
 * Bundles a presence source, a handler thread and an executor given at construction; the
 * references never change.
 */
package f0;

import android.os.HandlerThread;
import java.util.concurrent.Executor;

public class CameraController {
    public final o2.PresenceSource presence;
    public final HandlerThread thread;
    public final Executor executor;

    public CameraController(o2.PresenceSource presence, HandlerThread thread, Executor executor) {
        this.presence = presence;
        this.thread = thread;
        this.executor = executor;
    }
}
