/*
 * Holds the given collection reference as passed in.
 */
package h0;

import java.util.Collection;

public class Targets {
    public final Collection<?> items;

    public Targets(Collection<?> items) {
        this.items = items;
    }
}
