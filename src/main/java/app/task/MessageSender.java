/*
 * Builds and writes RTSP requests for the RtspClient held in target. buildRequest strips user info
 * from the URI, gives each request the next number and adds Authorization once a challenge is
 * known. send records the request as pending and writes the request line, headers, a blank line
 * and the body. retry rebuilds and re-sends the last sent request. The second constructor fills
 * the same fields with a status, headers and body; the RTSP methods cast target to RtspClient, so
 * they need the first constructor.
 */
package app.task;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import e3.Credentials;
import e3.RtspMessageUtil;
import e3.RtspRequest;
import e3.RtspClient;
import e3.RtspHeaders;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import w5.HeadersBuilder;

public final class MessageSender {
    /**
     * retry leaves these names out of the copied headers because buildRequest derives them again
     * from the client, the session and the current challenge.
     */
    static final List<String> GENERATED_HEADERS = Arrays.asList("CSeq", "User-Agent", "Session", "Authorization");
    public final int kind;
    public Object headers;
    /**
     * Passed to each built request and then incremented; in the second constructor it holds the
     * status instead.
     */
    public int number;
    public Object target;
    public RtspRequest lastRequest;

    public MessageSender(RtspClient client) {
        kind = 0;
        target = client;
    }

    public MessageSender(int status, Object headers, Object body, int kind) {
        this.kind = kind;
        number = status;
        this.headers = headers;
        target = body;
    }

    public RtspRequest buildRequest(int method, String session, Map extra, Uri uri) {
        RtspClient client = (RtspClient) target;
        String userInfo = uri.getEncodedUserInfo();
        if (userInfo != null) {
            // Drops the user info and its @ from the authority, so the request URI carries no
            // credentials. For example, user:pw@host:554 has user info of length 7, and
            // substring(8) leaves host:554.
            uri = uri.buildUpon().encodedAuthority(uri.getEncodedAuthority().substring(userInfo.length() + 1)).build();
        }
        HeadersBuilder builder = new HeadersBuilder(client.userAgent, session, number++);
        // Raw map: keys and values are cast to String, so any other type throws
        // ClassCastException.
        for (Object name : extra.keySet()) {
            builder.add((String) name, (String) extra.get(name));
        }
        // While authChallenge is still null, requests carry no Authorization header even when
        // credentials exist.
        if (client.credentials != null && client.authChallenge != null) {
            builder.add("Authorization", authorization(client.credentials, client.authChallenge, method, uri));
        }
        // Requests built here always have an empty body.
        return new RtspRequest(uri, method, new RtspHeaders(builder), "");
    }

    public void send(RtspRequest request) {
        RtspClient client = (RtspClient) target;
        // pendingRequests is keyed by the parsed CSeq; a missing or non-numeric CSeq makes
        // parseInt throw before anything is written.
        client.pendingRequests.put(Integer.parseInt(request.headers.get("CSeq")), request);
        lastRequest = request;
        ImmutableList.Builder<String> lines = ImmutableList.<String>builderWithExpectedSize(8).add(RtspMessageUtil.methodName(request.method) + " " + request.uri + " RTSP/1.0");
        ImmutableListMultimap<String, String> values = request.headers.values;
        for (String name : values.keySet()) {
            for (String value : values.get(name)) {
                lines.add(name + ": " + value);
            }
        }
        // The writer joins lines with CRLF, so the empty entry yields the blank line after the
        // headers. With an empty body the message ends in CRLF CRLF.
        client.writer.write(lines.add("").add(request.body).build());
    }

    public void retry() {
        Map<String, String> extra = new LinkedHashMap<>();
        // Needs a prior send, since lastRequest stays null until then.
        for (String name : lastRequest.headers.values.keySet()) {
            if (!GENERATED_HEADERS.contains(name)) {
                extra.put(name, lastRequest.headers.get(name));
            }
        }
        send(buildRequest(lastRequest.method, lastRequest.headers.get("Session"), extra, lastRequest.uri));
    }

    static String authorization(Credentials credentials, RtspMessageUtil.AuthChallenge challenge, int method, Uri uri) {
        // Scheme 1 (Basic) is Base64 of username:password in UTF-8; every other scheme is answered
        // as Digest.
        if (challenge.scheme == 1) {
            return "Basic " + Base64.getEncoder().encodeToString((credentials.username + ":" + credentials.password).getBytes(StandardCharsets.UTF_8));
        }
        String realm = challenge.params.get("realm"), nonce = challenge.params.get("nonce"), opaque = challenge.params.get("opaque");
        // Digest without qop: MD5(HA1:nonce:HA2), where HA1 = MD5(user:realm:password) and HA2 =
        // MD5(method:uri).
        String response = md5(md5(credentials.username + ":" + realm + ":" + credentials.password) + ":" + nonce + ":" + md5(RtspMessageUtil.methodName(method) + ":" + uri));
        return "Digest username=\"" + credentials.username + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\"" + uri
                + "\", response=\"" + response + "\"" + (opaque == null ? "" : ", opaque=\"" + opaque + "\"");
    }

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, h) reads the digest as unsigned, and %032x left-pads with zeros so
            // leading zero bytes still give 32 hex digits.
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
