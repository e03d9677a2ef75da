/*
 * Parses and formats RTSP protocol pieces: method codes, the Public header, Session headers, URI
 * credentials, WWW-Authenticate challenges and relative URIs. A method code is its position in
 * METHODS plus one, so 0 is never valid and methodName reverses parseMethod.
 */
package e3;

import android.net.Uri;
import b8.SessionHeader;
import com.google.common.collect.ImmutableList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import l2.ParserException;

public final class RtspMessageUtil {
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (\\S+) RTSP/1\\.0");
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d+)(?: .*)?");
    public static final String CRLF = "\r\n";
    /**
     * This order defines the codes used across the client: DESCRIBE 2, OPTIONS 4, PLAY 6, SETUP
     * 10. Reordering changes every code.
     */
    static final List<String> METHODS = Arrays.asList("ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");
    /**
     * A session id, optionally followed by ;timeout= and seconds, such as abc123;timeout=30.
     */
    static final Pattern SESSION_HEADER = Pattern.compile("([\\w$\\-.+]+)(?:;\\s?timeout=(\\d+))?");
    static final Pattern AUTH_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    public static int parseMethod(String name) {
        int m = METHODS.indexOf(name) + 1;
        // Unknown names throw rather than mapping to 0.
        if (m == 0) {
            throw new IllegalArgumentException(name);
        }
        return m;
    }

    public static ImmutableList<Integer> parsePublic(String header) {
        ImmutableList.Builder<Integer> l = ImmutableList.builderWithExpectedSize(12);
        if (header != null) {
            for (String s : header.split(",")) {
                // Unknown or empty entries are skipped, so GET_PARAMETER, FOO, PLAY yields [3, 6];
                // a null header yields an empty list.
                int m = METHODS.indexOf(s.trim()) + 1;
                if (m > 0) {
                    l.add(m);
                }
            }
        }
        return l.build();
    }

    public static SessionHeader parseSessionHeader(String header) throws ParserException {
        Matcher m = SESSION_HEADER.matcher(header);
        if (!m.matches()) {
            throw ParserException.create("Invalid session header: " + header, null);
        }
        String t = m.group(2);
        // Seconds become ms, so timeout=30 gives 30000; a missing timeout gives 60000.
        return new SessionHeader(m.group(1), t == null ? 60000 : Long.parseLong(t) * 1000);
    }

    public static Credentials parseCredentials(Uri uri) {
        String u = uri.getUserInfo();
        if (u == null || !u.contains(":")) {
            return null;
        }
        // Splits at the first colon only, so user:pa:ss gives password pa:ss.
        String[] p = u.split(":", 2);
        return new Credentials(p[0], p[1]);
    }

    public static AuthChallenge parseChallenge(String header) throws ParserException {
        // Prefixes are case-sensitive: Digest gives 2, Basic gives 1, anything else gives 0.
        int k = header.startsWith("Digest ") ? 2 : header.startsWith("Basic ") ? 1 : 0;
        AuthChallenge c = new AuthChallenge(k);
        Matcher m = AUTH_PARAM.matcher(header);
        // Collects every key="value" pair anywhere in the header; a repeated key keeps its last
        // value.
        while (m.find()) {
            c.params.put(m.group(1), m.group(2));
        }
        // Rejects unknown schemes, and Digest without realm or nonce; Basic needs no parameters.
        if (k == 0 || k == 2 && (c.params.get("realm") == null || c.params.get("nonce") == null)) {
            throw ParserException.create("Invalid WWW-Authenticate header: " + header, null);
        }
        return c;
    }

    public static Uri resolve(Uri base, String ref) {
        Uri u = Uri.parse(ref);
        // A ref with a scheme is used as is, * means the base itself, and anything else is
        // appended to the base path.
        return u.getScheme() != null ? u : ref.equals("*") ? base : Uri.withAppendedPath(base, ref);
    }

    public static String methodName(int method) {
        // Codes outside 1 to 12 throw IndexOutOfBoundsException.
        return METHODS.get(method - 1);
    }

    public static final class AuthChallenge {
        public final int scheme;
        public final Map<String, String> params = new HashMap<>();

        AuthChallenge(int scheme) {
            this.scheme = scheme;
        }
    }
}
