// Stand-in for an outside support library's media session object; only the members this project calls.
package android.support.v4.media.session;

import android.content.Context;
import android.os.Bundle;

public class v_2 {
    public final Context a;
    public final Object b;
    public final Object c;
    public final int d;

    public v_2(Context context, Object b, Object c, int d) {
        this.a = context.getApplicationContext();
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static void v(Bundle bundle) {
        if (bundle != null) bundle.setClassLoader(v_2.class.getClassLoader());
    }
}
