package app.task;

import android.net.Uri;
import com.google.common.collect.ImmutableMap;
import e3.e0_2;
import e3.k0_2;
import e3.o_2;
import l2.i0_2;

public final class b_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void Q(b_2 reply) throws i0_2 {
        o_2 k = (o_2) c;
        k0_2 sdp = (k0_2) reply.c;
        if (sdp.c.isEmpty()) {
            throw i0_2.b("No media in the session description", null);
        }
        String control = sdp.c.get(0).b.get("control");
        Uri uri = control == null ? k.h : e0_2.f(k.h, control);
        k.o = 0;
        k.g.o(k.g.h(10, k.k, ImmutableMap.of("Transport", b), uri));
    }

    public void R() {
        ((o_2) c).o = 1;
    }
}
