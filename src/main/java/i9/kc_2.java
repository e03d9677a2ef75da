package i9;

import android.os.Looper;

public final class kc_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must run on the main thread");
        }
    }
}
