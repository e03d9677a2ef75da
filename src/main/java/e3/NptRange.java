/*
 * Parses the start of an npt range into milliseconds; now and DEFAULT both mean 0.
 */
package e3;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import l2.ParserException;

public final class NptRange {
    public static final NptRange DEFAULT = new NptRange(0);
    /**
     * Accepts npt= or npt: with at most one space and any end value, such as npt: 5-10.5; the
     * whole text must match.
     */
    static final Pattern PATTERN = Pattern.compile("npt[=:]\\s?(now|[\\d.]+)-[\\d.]*");
    public final long startMs;

    NptRange(long startMs) {
        this.startMs = startMs;
    }

    public static NptRange parse(String text) throws ParserException {
        Matcher m = PATTERN.matcher(text);
        if (!m.matches()) {
            throw ParserException.create("Invalid range: " + text, null);
        }
        String s = m.group(1);
        // The fraction is truncated: 12.3456 gives 12345 ms.
        return new NptRange(s.equals("now") ? 0 : (long) (Double.parseDouble(s) * 1000));
    }
}
