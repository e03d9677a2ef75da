/*
 * Sends a request on the main looper and reposts itself every intervalMs. After one post it keeps
 * repeating until removed from the handler.
 */
package e3;

import android.os.Handler;
import android.os.Looper;
import app.task.MessageSender;
import com.google.common.collect.ImmutableMap;

public final class KeepAliveMonitor implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RtspClient client;
    public boolean scheduled;
    public final long intervalMs;

    public KeepAliveMonitor(RtspClient client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
    }

    public void run() {
        MessageSender s = client.sender;
        // Method 4 is OPTIONS, sent with no extra headers to the session's URI.
        s.send(s.buildRequest(4, client.sessionId, ImmutableMap.of(), client.uri));
        handler.postDelayed(this, intervalMs);
    }
}
