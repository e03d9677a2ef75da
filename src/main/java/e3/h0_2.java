package e3;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import l2.i0_2;

public final class h0_2 {
    public final long a;
    public final int b;
    public final Uri c;

    h0_2(long a, int b, Uri c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static ImmutableList<h0_2> a(Uri base, String text) throws i0_2 {
        ImmutableList.Builder<h0_2> l = ImmutableList.builderWithExpectedSize(2);
        for (String t : text.split(",")) {
            long time = -1;
            int seq = -1;
            Uri u = null;
            try {
                for (String f : t.split(";")) {
                    String[] p = f.split("=", 2);
                    String k = p[0].trim();
                    if (k.equals("url")) {
                        u = e0_2.f(base, p[1].trim());
                    } else if (k.equals("seq")) {
                        seq = Integer.parseInt(p[1].trim());
                    } else if (k.equals("rtptime")) {
                        time = Long.parseLong(p[1].trim());
                    }
                }
            } catch (RuntimeException e) {
                throw i0_2.b("Invalid RTP-Info: " + t, e);
            }
            if (u == null || seq < 0 && time < 0) {
                throw i0_2.b("Invalid RTP-Info: " + t, null);
            }
            l.add(new h0_2(time, seq, u));
        }
        return l.build();
    }
}
