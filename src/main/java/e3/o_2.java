package e3;

import android.net.Uri;
import android.util.SparseArray;
import app.task.e_2;
import com.google.common.collect.ImmutableMap;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

public final class o_2 {
    public interface P {
        void d(long startUs, List timings);
    }

    public final r_2 a;
    public final P b;
    public final String c;
    public final SparseArray f = new SparseArray();
    public final e_2 g = new e_2(this);
    public Uri h;
    public final b0_2 i;
    public d0_2 j;
    public String k;
    public long l = 60000;
    public n_2 m;
    public e0_2.A n;
    public int o = -1;
    public boolean q;
    public long s;

    public o_2(r_2 a, P b, String c, Uri h, OutputStream out) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.h = h;
        this.i = new b0_2(out);
        this.j = e0_2.d(h);
    }

    public void b() {
        String range = String.format(Locale.US, "npt=%.3f-", Math.max(s, 0) / 1e6);
        g.o(g.h(6, k, ImmutableMap.of("Range", range), h));
    }

    public static void a(o_2 client, Exception error) {
        client.a.e(error.getMessage(), error);
    }
}
