package e3;

import android.net.Uri;

public final class f0_2 {
    public final Uri a;
    public final int b;
    public final p_2 c;
    public final String d;

    public f0_2(Uri a, int b, p_2 c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
