/*
 * Collects headers in one flat list, each name followed by its value, with both trimmed and names
 * canonicalized by e3.RtspHeaders. The three-argument constructor seeds CSeq, User-Agent and an
 * optional Session.
 */
package w5;

import e3.RtspHeaders;
import java.util.ArrayList;
import java.util.List;

public final class HeadersBuilder {
    public final List<String> namesAndValues;

    public HeadersBuilder(int n) {
        namesAndValues = new ArrayList<>(n);
    }

    /**
     * Order is fixed: CSeq first, then User-Agent, and Session only when it is not null.
     */
    public HeadersBuilder(String userAgent, String session, int cseq) {
        this(14);
        add("CSeq", String.valueOf(cseq));
        add("User-Agent", userAgent);
        if (session != null) {
            add("Session", session);
        }
    }

    public void add(String name, String value) {
        namesAndValues.add(RtspHeaders.canonicalName(name.trim()));
        namesAndValues.add(value.trim());
    }

    public void addAll(List<String> lines) {
        for (String l : lines) {
            String[] p = l.split(":", 2);
            if (p.length == 2) {
                add(p[0], p[1]);
            }
        }
    }
}
