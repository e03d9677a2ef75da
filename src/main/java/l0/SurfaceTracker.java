/*
 * Bundles a lock object, a hash set of surfaces, and a future paired with an e1.Completer, all as
 * public fields.
 */
package l0;

import java.util.HashSet;

public class SurfaceTracker {
    public final Object lock = new Object();
    public final HashSet<Object> surfaces = new HashSet<>();
    public Object future;
    public e1.Completer completer;
}
