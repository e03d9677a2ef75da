package e3;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import l2.i0_2;

public final class g0_2 {
    public static final g0_2 c = new g0_2(0);
    static final Pattern P = Pattern.compile("npt[=:]\\s?(now|[\\d.]+)-[\\d.]*");
    public final long a;

    g0_2(long a) {
        this.a = a;
    }

    public static g0_2 a(String text) throws i0_2 {
        Matcher m = P.matcher(text);
        if (!m.matches()) {
            throw i0_2.b("Invalid range: " + text, null);
        }
        String s = m.group(1);
        return new g0_2(s.equals("now") ? 0 : (long) (Double.parseDouble(s) * 1000));
    }
}
