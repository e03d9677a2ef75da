/*
 * Reports telephony display changes to a NetworkMonitor by collapsing the override network type
 * into one of two codes.
 */
package o2;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkMonitor monitor;

    public DisplayInfoCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int t = info.getOverrideNetworkType();
        // Any of the three NR override types yields 9, and every other type, including no
        // override, yields 5; setNetworkType then stores the code and notifies the monitor's
        // listener.
        monitor.setNetworkType(t == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA || t == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || t == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED ? 9 : 5);
    }
}
