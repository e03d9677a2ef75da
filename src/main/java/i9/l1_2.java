package i9;

import android.util.Log;

public final class l1_2 {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
