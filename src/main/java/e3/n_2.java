package e3;

import android.os.Handler;
import android.os.Looper;
import app.task.e_2;
import com.google.common.collect.ImmutableMap;

public final class n_2 implements Runnable {
    public final Handler a = new Handler(Looper.getMainLooper());
    public final o_2 b;
    public boolean c;
    public final long d;

    public n_2(o_2 b, long d) {
        this.b = b;
        this.d = d;
    }

    public void run() {
        e_2 s = b.g;
        s.o(s.h(4, b.k, ImmutableMap.of(), b.h));
        a.postDelayed(this, d);
    }
}
