/*
 * Parses SDP text into a session-level description that holds a list of media-level ones. a= lines
 * before the first m= line belong to the session; later ones belong to the latest media.
 */
package e3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import l2.ParserException;

public final class SessionDescription {
    public String media;
    public final Map<String, String> attributes = new HashMap<>();
    public final List<SessionDescription> mediaDescriptions = new ArrayList<>();

    public static SessionDescription parse(String body) throws ParserException {
        SessionDescription s = new SessionDescription(), m = s;
        // Accepts both LF and CRLF line ends.
        for (String l : body.split("\r?\n")) {
            if (l.isEmpty()) {
                continue;
            }
            // Each non-empty line needs = as its second character; line types other than m and a
            // pass this check and are then ignored.
            if (l.length() < 2 || l.charAt(1) != '=') {
                throw ParserException.create("Malformed SDP line: " + l, null);
            }
            String v = l.substring(2).trim();
            if (l.charAt(0) == 'm') {
                m = new SessionDescription();
                m.media = v;
                s.mediaDescriptions.add(m);
            } else if (l.charAt(0) == 'a') {
                String[] p = v.split(":", 2);
                // a=control:trackID=1 stores control with trackID=1, and a flag such as a=recvonly
                // stores an empty value; a repeated key keeps the last value.
                m.attributes.put(p[0], p.length > 1 ? p[1] : "");
            }
        }
        return s;
    }
}
