/*
 * Groups a list of ids with an active flag, a current value, a count and a lock object.
 */
package q;

import java.util.ArrayList;

public class CameraIdTracker {
    public final Object lock = new Object();
    public final ArrayList<Object> ids = new ArrayList<>();
    public boolean active;
    public Object current;
    public int count;
}
