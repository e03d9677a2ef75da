package m2;

import android.media.AudioManager;

public final class g {
    public static AudioManager a;
}
