/*
 * Parsed RTSP Session header: the session id and its timeout in milliseconds.
 */
package b8;

public final class SessionHeader {
    public final Object sessionId;
    public final long timeoutMs;

    public SessionHeader(Object sessionId, long timeoutMs) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
    }
}
