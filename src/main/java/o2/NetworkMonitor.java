/*
 * Holds the current network type code and pushes every change to a Consumer; broadcast work is run
 * on the shared executor.
 */
package o2;

import java.util.concurrent.Executor;

public class NetworkMonitor {
    public final Executor executor;
    public final Consumer listener;
    public int networkType;

    public NetworkMonitor(Executor executor, Consumer listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * The listener is called on every set, even when the value has not changed, and on the
     * caller's thread.
     */
    public void setNetworkType(int type) {
        networkType = type;
        listener.accept(type);
    }
}
