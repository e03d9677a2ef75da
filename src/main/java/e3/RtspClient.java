/*
 * Holds one RTSP session's state: target URI, credentials from its user info, session id and
 * timeout, auth challenge and requests awaiting replies. Requests go out through the shared
 * MessageSender and MessageWriter. startPlayback sends PLAY from the pending seek position.
 */
package e3;

import android.net.Uri;
import android.util.SparseArray;
import app.task.MessageSender;
import com.google.common.collect.ImmutableMap;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

public final class RtspClient {
    public interface PlaybackListener {
        void onPlaybackStarted(long startUs, List timings);
    }

    public final SessionListener sessionListener;
    public final PlaybackListener playbackListener;
    public final String userAgent;
    /**
     * Keyed by the integer that MessageSender.send parses from each request's CSeq header.
     */
    public final SparseArray pendingRequests = new SparseArray();
    public final MessageSender sender = new MessageSender(this);
    public Uri uri;
    public final MessageWriter writer;
    public Credentials credentials;
    public String sessionId;
    /**
     * Defaults to 60 s, the value parseSessionHeader also uses when the header has no timeout.
     */
    public long sessionTimeoutMs = 60000;
    public KeepAliveMonitor keepAliveMonitor;
    public RtspMessageUtil.AuthChallenge authChallenge;
    public int state = -1;
    public boolean authRetried;
    public long pendingSeekPositionUs;

    public RtspClient(SessionListener sessionListener, PlaybackListener playbackListener, String userAgent, Uri uri, OutputStream out) {
        this.sessionListener = sessionListener;
        this.playbackListener = playbackListener;
        this.userAgent = userAgent;
        this.uri = uri;
        this.writer = new MessageWriter(out);
        // Null unless the URI carries user:password.
        this.credentials = RtspMessageUtil.parseCredentials(uri);
    }

    public void startPlayback() {
        // Negative positions clamp to 0, and 1500000 us formats as npt=1.500-. Locale.US keeps a
        // decimal point whatever the device locale.
        String range = String.format(Locale.US, "npt=%.3f-", Math.max(pendingSeekPositionUs, 0) / 1e6);
        // Method 6 is PLAY.
        sender.send(sender.buildRequest(6, sessionId, ImmutableMap.of("Range", range), uri));
    }

    public static void reportError(RtspClient client, Exception error) {
        client.sessionListener.onError(error.getMessage(), error);
    }
}
