// Stand-in for an outside support library's media metadata holder; only the members this project calls.
package android.support.v4.media;

import android.media.MediaMetadata;
import android.os.Bundle;
import java.util.HashMap;

public final class MediaMetadataCompat {
    // key -> type: 0 long, 1 text, 2 bitmap
    public static final HashMap<String, Integer> METADATA_KEYS_TYPE = new HashMap<>();

    static {
        // Only nine keys are typed here; the support library's table also covers keys such as
        // genre and rating, which give null in this stub.
        String[][] keys = {
            {MediaMetadata.METADATA_KEY_DURATION, MediaMetadata.METADATA_KEY_TRACK_NUMBER, MediaMetadata.METADATA_KEY_YEAR},
            {MediaMetadata.METADATA_KEY_TITLE, MediaMetadata.METADATA_KEY_ARTIST, MediaMetadata.METADATA_KEY_ALBUM},
            {MediaMetadata.METADATA_KEY_ART, MediaMetadata.METADATA_KEY_ALBUM_ART, MediaMetadata.METADATA_KEY_DISPLAY_ICON}};
        for (int type = 0; type < keys.length; type++) {
            for (String key : keys[type]) METADATA_KEYS_TYPE.put(key, type);
        }
    }

    public final Bundle mBundle;

    public MediaMetadataCompat(Bundle bundle) {
        mBundle = new Bundle(bundle);
    }
}
