/*
 * Keeps a d0.Device in an AtomicReference inside State, set at construction, along with a released
 * flag and a lock object.
 */
package y;

import d0.Device;
import java.util.concurrent.atomic.AtomicReference;

public class Camera {
    public final Object lock = new Object();
    public final State state = new State();
    public boolean released;

    public Camera(Device device) {
        state.device.set(device);
    }

    public static class State {
        public final AtomicReference<Device> device = new AtomicReference<>();
    }
}
