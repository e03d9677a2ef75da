package e3;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import w5.l_2;

public final class p_2 {
    static final String[] N = {"Accept", "Authorization", "CSeq", "Content-Type", "Location", "Public", "Range",
            "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"};
    public final ImmutableListMultimap<String, String> a;

    public p_2(l_2 l) {
        ImmutableListMultimap.Builder<String, String> b = ImmutableListMultimap.builder();
        for (int i = 0; i < l.a.size(); i += 2) {
            b.put(l.a.get(i), l.a.get(i + 1));
        }
        a = b.build();
    }

    public String b(String name) {
        ImmutableList<String> v = a.get(a(name));
        return v.isEmpty() ? null : v.get(0);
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
