/*
 * Helpers that either throw IllegalArgumentException with the given message or log a warning under
 * tag Checks.
 */
package w5;

import android.util.Log;

public final class Checks {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void warnNoReasonPhrase() {
        Log.w("Checks", "No reason phrase for this status code");
    }
}
