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
    static final List<String> GENERATED_HEADERS = Arrays.asList("CSeq", "User-Agent", "Session", "Authorization");
    public final int kind;
    public Object headers;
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
        RtspClient k = (RtspClient) target;
        String ui = uri.getEncodedUserInfo();
        if (ui != null) {
            uri = uri.buildUpon().encodedAuthority(uri.getEncodedAuthority().substring(ui.length() + 1)).build();
        }
        HeadersBuilder l = new HeadersBuilder(k.userAgent, session, number++);
        for (Object n : extra.keySet()) {
            l.add((String) n, (String) extra.get(n));
        }
        if (k.credentials != null && k.authChallenge != null) {
            l.add("Authorization", authorization(k.credentials, k.authChallenge, method, uri));
        }
        return new RtspRequest(uri, method, new RtspHeaders(l), "");
    }

    public void send(RtspRequest r) {
        RtspClient k = (RtspClient) target;
        k.pendingRequests.put(Integer.parseInt(r.headers.get("CSeq")), r);
        lastRequest = r;
        ImmutableList.Builder<String> l = ImmutableList.<String>builderWithExpectedSize(8).add(RtspMessageUtil.methodName(r.method) + " " + r.uri + " RTSP/1.0");
        ImmutableListMultimap<String, String> h = r.headers.values;
        for (String n : h.keySet()) {
            for (String v : h.get(n)) {
                l.add(n + ": " + v);
            }
        }
        k.writer.write(l.add("").add(r.body).build());
    }

    public void retry() {
        Map<String, String> x = new LinkedHashMap<>();
        for (String n : lastRequest.headers.values.keySet()) {
            if (!GENERATED_HEADERS.contains(n)) {
                x.put(n, lastRequest.headers.get(n));
            }
        }
        send(buildRequest(lastRequest.method, lastRequest.headers.get("Session"), x, lastRequest.uri));
    }

    static String authorization(Credentials d, RtspMessageUtil.AuthChallenge ch, int method, Uri uri) {
        if (ch.scheme == 1) {
            return "Basic " + Base64.getEncoder().encodeToString((d.username + ":" + d.password).getBytes(StandardCharsets.UTF_8));
        }
        String realm = ch.params.get("realm"), nonce = ch.params.get("nonce"), opaque = ch.params.get("opaque");
        String r = md5(md5(d.username + ":" + realm + ":" + d.password) + ":" + nonce + ":" + md5(RtspMessageUtil.methodName(method) + ":" + uri));
        return "Digest username=\"" + d.username + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\"" + uri
                + "\", response=\"" + r + "\"" + (opaque == null ? "" : ", opaque=\"" + opaque + "\"");
    }

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
