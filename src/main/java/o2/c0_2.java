package o2;

import android.os.Handler;

public class c0_2 {
    public final Handler a;

    public c0_2(Handler a) {
        this.a = a;
    }

    public boolean c(Runnable r) {
        return a.post(r);
    }
}
