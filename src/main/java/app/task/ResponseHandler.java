/*
 * Reacts to RTSP responses for the RtspClient held in target. A DESCRIBE reply's session
 * description chooses the URI for the follow-up SETUP request. A PAUSE reply updates the client's
 * state.
 */
package app.task;

import android.net.Uri;
import com.google.common.collect.ImmutableMap;
import e3.RtspMessageUtil;
import e3.SessionDescription;
import e3.RtspClient;
import l2.ParserException;

public final class ResponseHandler {
    public final int kind;
    public final Object value;
    public final Object target;

    public ResponseHandler(int kind, Object value, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    public void onDescribeResponse(ResponseHandler reply) throws ParserException {
        RtspClient client = (RtspClient) target;
        SessionDescription sdp = (SessionDescription) reply.target;
        if (sdp.mediaDescriptions.isEmpty()) {
            throw ParserException.create("No media in the session description", null);
        }
        // Only the first media description is set up. Its control attribute, resolved against the
        // client URI, is the target; without one the client URI itself is used.
        String control = sdp.mediaDescriptions.get(0).attributes.get("control");
        Uri uri = control == null ? client.uri : RtspMessageUtil.resolve(client.uri, control);
        client.state = 0;
        // Method 10 is SETUP. value becomes the Transport header, and buildRequest casts it to
        // String.
        client.sender.send(client.sender.buildRequest(10, client.sessionId, ImmutableMap.of("Transport", value), uri));
    }

    public void onPauseResponse() {
        ((RtspClient) target).state = 1;
    }
}
