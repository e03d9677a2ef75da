// Stand-in for an outside support library's media session object; only the members this project calls.
package android.support.v4.media.session;

import android.content.Context;
import android.os.Bundle;

public class v_2 {
    public final Context context;
    public final Object firstFactory;
    public final Object secondFactory;
    public final int kind;

    public v_2(Context context, Object firstFactory, Object secondFactory, int kind) {
        this.context = context.getApplicationContext();
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
        this.kind = kind;
    }

    public static void ensureClassLoader(Bundle bundle) {
        if (bundle != null) bundle.setClassLoader(v_2.class.getClassLoader());
    }
}
