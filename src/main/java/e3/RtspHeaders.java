/*
 * Immutable multimap of RTSP headers built from a flat name/value list. Lookups map known header
 * names to one spelling, ignoring case.
 */
package e3;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import w5.HeadersBuilder;

public final class RtspHeaders {
    static final String[] NAMES = {"Accept", "Authorization", "CSeq", "Content-Type", "Location", "Public", "Range",
            "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"};
    public final ImmutableListMultimap<String, String> values;

    public RtspHeaders(HeadersBuilder l) {
        ImmutableListMultimap.Builder<String, String> b = ImmutableListMultimap.builder();
        // namesAndValues alternates name and value, so it needs an even length; repeated names
        // keep all values in order.
        for (int i = 0; i < l.namesAndValues.size(); i += 2) {
            b.put(l.namesAndValues.get(i), l.namesAndValues.get(i + 1));
        }
        values = b.build();
    }

    public String get(String name) {
        // Stored names are not rewritten, so get("cseq") finds a header stored as CSeq.
        ImmutableList<String> v = values.get(canonicalName(name));
        // Returns the first of repeated values, or null when the header is absent.
        return v.isEmpty() ? null : v.get(0);
    }

    public static String canonicalName(String name) {
        for (String n : NAMES) {
            if (n.equalsIgnoreCase(name)) {
                return n;
            }
        }
        // Names not in NAMES pass through unchanged and must match exactly.
        return name;
    }
}
