package w5;

import e3.p_2;
import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    public final List<String> a;

    public l_2(int n) {
        a = new ArrayList<>(n);
    }

    public l_2(String userAgent, String session, int cseq) {
        this(14);
        a("CSeq", String.valueOf(cseq));
        a("User-Agent", userAgent);
        if (session != null) {
            a("Session", session);
        }
    }

    public void a(String name, String value) {
        a.add(p_2.a(name.trim()));
        a.add(value.trim());
    }

    public void m(List<String> lines) {
        for (String l : lines) {
            String[] p = l.split(":", 2);
            if (p.length == 2) {
                a(p[0], p[1]);
            }
        }
    }
}
