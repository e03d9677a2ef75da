/*
 * Groups a stop flag with a q.CameraIdTracker, a q.CameraIdFlow and an ac.Lazy camera; the
 * AtomicBoolean lets threads set and test stopped without a lock.
 */
package o2;

import java.util.concurrent.atomic.AtomicBoolean;

public class PresenceSource {
    public final AtomicBoolean stopped = new AtomicBoolean();
    public final q.CameraIdTracker tracker;
    public final q.CameraIdFlow idFlow;
    public final ac.Lazy camera;

    public PresenceSource(q.CameraIdTracker tracker, q.CameraIdFlow idFlow, ac.Lazy camera) {
        this.tracker = tracker;
        this.idFlow = idFlow;
        this.camera = camera;
    }
}
