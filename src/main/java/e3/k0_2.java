package e3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import l2.i0_2;

public final class k0_2 {
    public String a;
    public final Map<String, String> b = new HashMap<>();
    public final List<k0_2> c = new ArrayList<>();

    public static k0_2 a(String body) throws i0_2 {
        k0_2 s = new k0_2(), m = s;
        for (String l : body.split("\r?\n")) {
            if (l.isEmpty()) {
                continue;
            }
            if (l.length() < 2 || l.charAt(1) != '=') {
                throw i0_2.b("Malformed SDP line: " + l, null);
            }
            String v = l.substring(2).trim();
            if (l.charAt(0) == 'm') {
                m = new k0_2();
                m.a = v;
                s.c.add(m);
            } else if (l.charAt(0) == 'a') {
                String[] p = v.split(":", 2);
                m.b.put(p[0], p.length > 1 ? p[1] : "");
            }
        }
        return s;
    }
}
