/*
 * Drives RtspClient through server responses and checks what it writes next. Requests go out
 * through c.sender, and responses are fed as text lines to a ResponseHandler through TaskRunnable
 * kind 4. Every byte the client writes lands in out. Errors arrive in errs and err, and each play
 * start adds a start position and a track timing list to play.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import android.os.Looper;
import e3.*;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtspTest {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    List<String> errs = new ArrayList<>();
    Throwable err;
    List<Object> play = new ArrayList<>();
    /**
     * The first callback records error messages and their throwable; the second records a start
     * position followed by the track timings.
     */
    RtspClient c = new RtspClient((m, t) -> { errs.add(m); err = t; }, (s, l) -> { play.add(s); play.add(l); },
            "ua", Uri.parse("rtsp://h/s"), out);
    /**
     * describe shows that SETUP requests carry this transport string.
     */
    ResponseHandler l = new ResponseHandler(1, "RTP/AVP/TCP;interleaved=0-1", c);

    void send(int m, String... h) {
        // Supports at most one extra header, given as a name then a value; the request uses the
        // client's current session id.
        c.sender.send(c.sender.buildRequest(m, c.sessionId, h.length > 0 ? ImmutableMap.of(h[0], h[1]) : ImmutableMap.of(), c.uri));
    }

    String run(List<String> a) {
        out.reset();
        new TaskRunnable(4, l, ImmutableList.copyOf(a)).run();
        return out.toString();
    }

    String r(String st, String... h) {
        // The CSeq is number - 1, the sequence of the request just sent, so the response matches
        // that request.
        List<String> a = new ArrayList<>(List.of("RTSP/1.0 " + st, "CSeq: " + (c.sender.number - 1)));
        a.addAll(List.of(h));
        // A blank line ends the headers; callers that pass a body include their own blank line
        // before it.
        if (!a.contains("")) a.add("");
        return run(a);
    }

    @Test
    public void options() {
        send(4);
        // A Public list that names DESCRIBE leads to a DESCRIBE with Accept: application/sdp.
        assertEquals("DESCRIBE rtsp://h/s RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: ua\r\nAccept: application/sdp\r\n\r\n",
                r("200 OK", "Public: OPTIONS, DESCRIBE"));
        send(4);
        // A response with no Public header at all still lets DESCRIBE go out.
        assertTrue(r("200 OK").startsWith("DESCRIBE "));
        send(4);
        // A Public list without DESCRIBE sends nothing and reports the method as unsupported.
        assertEquals("", r("200 OK", "Public: OPTIONS, PLAY"));
        assertEquals(List.of("DESCRIBE not supported."), errs);
    }

    @Test
    public void describe() {
        send(2);
        String s = r("200 OK", "", "v=0", "m=video 0 RTP/AVP 96", "a=control:track1");
        assertTrue(s.startsWith("SETUP rtsp://h/s/track1 RTSP/1.0\r\n"));
        assertTrue(s.contains("\r\nTransport: RTP/AVP/TCP;interleaved=0-1\r\n"));
    }

    @Test
    public void setup() {
        c.state = 0;
        send(10, "Transport", "RTP/AVP/TCP");
        // timeout=30 is in seconds and becomes 30000 ms; after SETUP the client moves to state 1
        // and sends PLAY from npt 0.
        String s = r("200 OK", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP");
        assertEquals(1, c.state);
        assertEquals("abc", c.sessionId);
        assertEquals(30000, c.sessionTimeoutMs);
        assertTrue(s.startsWith("PLAY rtsp://h/s RTSP/1.0\r\n"));
        assertTrue(s.contains("\r\nSession: abc\r\nRange: npt=0.000-\r\n"));
        send(10, "Transport", "RTP/AVP/TCP");
        r("200 OK", "Session: abc");
        // The second reply has no Transport header and is rejected with an error.
        assertTrue(errs.get(0).contains("Missing mandatory session or transport header"));
    }

    @Test
    public void play() {
        c.state = 1;
        c.sessionTimeoutMs = 8000;
        send(6);
        r("200 OK", "Range: npt=1.5-", "RTP-Info: url=track1;seq=7;rtptime=90");
        assertEquals(2, c.state);
        assertEquals(1500000L, play.get(0));
        TrackTiming t = (TrackTiming) ((List) play.get(1)).get(0);
        assertEquals(Uri.parse("rtsp://h/s/track1"), t.uri);
        assertEquals(7, t.sequenceNumber);
        assertEquals(90, t.rtpTimestamp);
        send(6);
        r("200 OK", "RTP-Info: seq=x");
        // With no Range and an unparsable seq, the start falls to 0 and the timing list is empty.
        assertEquals(List.of(0L, List.of()), play.subList(2, 4));
        out.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        String s = out.toString();
        // Within 4000 ms, half of the 8000 ms session timeout, exactly one OPTIONS request is
        // sent.
        assertTrue(s.startsWith("OPTIONS rtsp://h/s RTSP/1.0\r\n") && s.indexOf("OPTIONS", 1) < 0);
    }

    @Test
    public void pause() {
        c.state = 2;
        send(5);
        r("200 OK");
        // PAUSE takes the client from state 2 back to state 1.
        assertEquals(1, c.state);
    }

    @Test
    public void failures() {
        c.credentials = new Credentials("u", "p");
        send(2);
        // Two challenges are offered, and the retry carries a Digest response computed from u and
        // p.
        String s = r("401 Unauthorized", "WWW-Authenticate: Basic realm=\"r\"",
                "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"");
        // The retried DESCRIBE takes the next CSeq, 1.
        assertTrue(s.startsWith("DESCRIBE rtsp://h/s RTSP/1.0\r\nCSeq: 1\r\n"));
        assertTrue(s.contains("response=\"607d88858b86ffea4761dc877df0f9a6\""));
        // A second 401 is not retried but is reported as DESCRIBE 401.
        r("401 Unauthorized", "WWW-Authenticate: Basic realm=\"r\"");
        send(10, "Transport", "RTP/AVP;unicast");
        r("461 Unsupported Transport");
        // A 461 reply to SETUP reports an UnsupportedTransportException as the throwable.
        assertTrue(err instanceof UnsupportedTransportException);
        send(2);
        // User info in the Location URI moves into c.credentials and is left out of the new
        // request URI.
        assertTrue(r("302 Moved", "Location: rtsp://x:y@h2/t").startsWith("DESCRIBE rtsp://h2/t RTSP/1.0"));
        assertEquals("x", c.credentials.username);
        // A response whose CSeq matches no request is ignored: nothing is written and no error is
        // recorded.
        assertEquals("", run(List.of("RTSP/1.0 200 OK", "CSeq: 99", "")));
        send(4);
        r("404 Not Found");
        // The redirect and the stray response add no entries, so errs holds exactly these three.
        assertEquals(List.of("DESCRIBE 401", "SETUP 461", "OPTIONS 404"), errs);
    }

    @Test
    public void serverRequest() {
        c.sender.number = 3;
        // A GET_PARAMETER sent by the server is refused with 405, echoing the server's CSeq 7.
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nUser-Agent: ua\r\n\r\n",
                run(List.of("GET_PARAMETER rtsp://h/s RTSP/1.0", "CSeq: 7", "")));
        // The client's counter becomes 8, one past the server's CSeq, replacing the 3 set above.
        assertEquals(8, c.sender.number);
    }

    @Test
    public void writesBytes() {
        new TaskRunnable(new MessageWriter(out), new byte[] {1, 2}, null).run();
        new TaskRunnable(5, new MessageWriter(out), new byte[] {3}).run();
        // Both constructor forms write their bytes at once, in call order.
        assertArrayEquals(new byte[] {1, 2, 3}, out.toByteArray());
    }
}
