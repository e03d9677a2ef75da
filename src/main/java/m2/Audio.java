/*
 * Holds one AudioManager in a static field shared across the process, null until some caller
 * assigns it.
 */
package m2;

import android.media.AudioManager;

public final class Audio {
    public static AudioManager audioManager;
}
