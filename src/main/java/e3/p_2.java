package e3;

import r9.j0_2;
import w5.l_2;

public final class p_2 {
    static final String[] N = {"Accept", "Authorization", "CSeq", "Content-Type", "Location", "Public", "Range",
            "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"};
    public final r9.k0_2 a;

    public p_2(l_2 l) {
        a = new r9.k0_2(l.a);
    }

    public String b(String name) {
        j0_2 v = a.g(a(name));
        return v.isEmpty() ? null : (String) v.get(0);
    }

    public static String a(String name) {
        for (String n : N) {
            if (n.equalsIgnoreCase(name)) {
                return n;
            }
        }
        return name;
    }
}
