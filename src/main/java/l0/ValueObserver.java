/*
 * Adds no members to the androidx Observer, so implementers supply only its onChanged method.
 */
package l0;

public interface ValueObserver extends androidx.lifecycle.Observer {
}
