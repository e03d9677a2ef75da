package o2;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class n_2 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final q_2 a;

    public n_2(q_2 a) {
        this.a = a;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int t = info.getOverrideNetworkType();
        a.c(t == 3 || t == 4 || t == 5 ? 9 : 5);
    }
}
