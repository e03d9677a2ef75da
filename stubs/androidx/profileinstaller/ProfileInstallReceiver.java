// Stand-in for an outside library's install-result receiver; it answers a broadcast with the action it got.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only echoes the action, whereas the library runs the profile operation it names and sets
        // a result code.
        setResultData(intent.getAction());
    }
}
