package e3;

import android.net.Uri;
import b8.d;
import com.google.common.collect.ImmutableList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import l2.i0_2;

public final class e0_2 {
    public static final Pattern a = Pattern.compile("([A-Z_]+) (\\S+) RTSP/1\\.0");
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+)(?: .*)?");
    public static final String h = "\r\n";
    static final List<String> M = Arrays.asList("ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");
    static final Pattern S = Pattern.compile("([\\w$\\-.+]+)(?:;\\s?timeout=(\\d+))?");
    static final Pattern P = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    public static int a(String name) {
        int m = M.indexOf(name) + 1;
        if (m == 0) {
            throw new IllegalArgumentException(name);
        }
        return m;
    }

    public static ImmutableList<Integer> b(String header) {
        ImmutableList.Builder<Integer> l = ImmutableList.builderWithExpectedSize(12);
        if (header != null) {
            for (String s : header.split(",")) {
                int m = M.indexOf(s.trim()) + 1;
                if (m > 0) {
                    l.add(m);
                }
            }
        }
        return l.build();
    }

    public static d c(String header) throws i0_2 {
        Matcher m = S.matcher(header);
        if (!m.matches()) {
            throw i0_2.b("Invalid session header: " + header, null);
        }
        String t = m.group(2);
        return new d(m.group(1), t == null ? 60000 : Long.parseLong(t) * 1000);
    }

    public static d0_2 d(Uri uri) {
        String u = uri.getUserInfo();
        if (u == null || !u.contains(":")) {
            return null;
        }
        String[] p = u.split(":", 2);
        return new d0_2(p[0], p[1]);
    }

    public static A e(String header) throws i0_2 {
        int k = header.startsWith("Digest ") ? 2 : header.startsWith("Basic ") ? 1 : 0;
        A c = new A(k);
        Matcher m = P.matcher(header);
        while (m.find()) {
            c.b.put(m.group(1), m.group(2));
        }
        if (k == 0 || k == 2 && (c.b.get("realm") == null || c.b.get("nonce") == null)) {
            throw i0_2.b("Invalid WWW-Authenticate header: " + header, null);
        }
        return c;
    }

    public static Uri f(Uri base, String ref) {
        Uri u = Uri.parse(ref);
        return u.getScheme() != null ? u : ref.equals("*") ? base : Uri.withAppendedPath(base, ref);
    }

    public static String g(int method) {
        return M.get(method - 1);
    }

    public static final class A {
        public final int a;
        public final Map<String, String> b = new HashMap<>();

        A(int a) {
            this.a = a;
        }
    }
}
