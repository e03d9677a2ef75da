/*
 * Holds a HashMap of entries beside a separate lock object; neither reference changes.
 */
package b1;

import java.util.HashMap;

public class Registry {
    public final Object lock = new Object();
    public final HashMap<Object, Object> entries = new HashMap<>();
}
