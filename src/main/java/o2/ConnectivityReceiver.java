/*
 * Defers each broadcast: onReceive wraps this receiver and the context in a TaskRunnable and hands
 * it to the monitor's executor. The Intent itself is not passed on, so later work cannot tell
 * which broadcast arrived.
 */
package o2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.task.TaskRunnable;

public class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final NetworkMonitor monitor;

    public ConnectivityReceiver(int kind, NetworkMonitor monitor) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        monitor.executor.execute(new TaskRunnable(24, this, context));
    }
}
