// Stand-in for an outside library's observable live value; only the members this project calls.
package androidx.lifecycle;

import android.os.Looper;
import m.c_2;

public class z_2 {
    public final m.f_2 b = new m.f_2();
    public Object c;
    public boolean d;

    public static void a(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(method + " must run on the main thread");
        }
    }

    public void i(a0_2 observer) {
        a("removeObserver");
        c_2 e = b.b(observer);
        if (e == null) {
            return;
        }
        if (e.d == null) b.a = e.c; else e.d.c = e.c;
        if (e.c == null) b.b = e.d; else e.c.d = e.d;
        b.d--;
        ((y_2) e.b).a(false);
    }
}
