package app.task;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import e3.d0_2;
import e3.e0_2;
import e3.f0_2;
import e3.o_2;
import e3.p_2;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import w5.l_2;

public final class e_2 {
    static final List<String> C = Arrays.asList("CSeq", "User-Agent", "Session", "Authorization");
    public final int a;
    public Object b;
    public int c;
    public Object d_2;
    public f0_2 e;

    public e_2(o_2 client) {
        a = 0;
        d_2 = client;
    }

    public e_2(int status, Object headers, Object body, int kind) {
        a = kind;
        c = status;
        b = headers;
        d_2 = body;
    }

    public f0_2 h(int method, String session, Map extra, Uri uri) {
        o_2 k = (o_2) d_2;
        String ui = uri.getEncodedUserInfo();
        if (ui != null) {
            uri = uri.buildUpon().encodedAuthority(uri.getEncodedAuthority().substring(ui.length() + 1)).build();
        }
        l_2 l = new l_2(k.c, session, c++);
        for (Object n : extra.keySet()) {
            l.a((String) n, (String) extra.get(n));
        }
        if (k.j != null && k.n != null) {
            l.a("Authorization", a(k.j, k.n, method, uri));
        }
        return new f0_2(uri, method, new p_2(l), "");
    }

    public void o(f0_2 r) {
        o_2 k = (o_2) d_2;
        k.f.put(Integer.parseInt(r.c.b("CSeq")), r);
        e = r;
        ImmutableList.Builder<String> l = ImmutableList.<String>builderWithExpectedSize(8).add(e0_2.g(r.b) + " " + r.a + " RTSP/1.0");
        ImmutableListMultimap<String, String> h = r.c.a;
        for (String n : h.keySet()) {
            for (String v : h.get(n)) {
                l.add(n + ": " + v);
            }
        }
        k.i.b(l.add("").add(r.d).build());
    }

    public void n() {
        Map<String, String> x = new LinkedHashMap<>();
        for (String n : e.c.a.keySet()) {
            if (!C.contains(n)) {
                x.put(n, e.c.b(n));
            }
        }
        o(h(e.b, e.c.b("Session"), x, e.a));
    }

    static String a(d0_2 d, e0_2.A ch, int method, Uri uri) {
        if (ch.a == 1) {
            return "Basic " + Base64.getEncoder().encodeToString((d.a + ":" + d.b).getBytes(StandardCharsets.UTF_8));
        }
        String realm = ch.b.get("realm"), nonce = ch.b.get("nonce"), opaque = ch.b.get("opaque");
        String r = md5(md5(d.a + ":" + realm + ":" + d.b) + ":" + nonce + ":" + md5(e0_2.g(method) + ":" + uri));
        return "Digest username=\"" + d.a + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\"" + uri
                + "\", response=\"" + r + "\"" + (opaque == null ? "" : ", opaque=\"" + opaque + "\"");
    }

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
