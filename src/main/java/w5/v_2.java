package w5;

import android.util.Log;

public final class v_2 {
    public static void k(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void a() {
        Log.w("v_2", "No reason phrase for this status code");
    }
}
