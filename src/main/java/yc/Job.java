/*
 * Anything that can be cancelled; the cause may be null, as Scopes.cancel passes it.
 */
package yc;

import java.util.concurrent.CancellationException;

public interface Job {
    void cancel(CancellationException cause);
}
