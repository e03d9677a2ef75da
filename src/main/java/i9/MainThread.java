/*
 * check throws IllegalStateException unless the calling thread's looper is the main looper, so
 * threads without a looper fail too.
 */
package i9;

import android.os.Looper;

public final class MainThread {
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must run on the main thread");
        }
    }
}
