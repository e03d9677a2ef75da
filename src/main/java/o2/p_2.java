package o2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.task.TaskRunnable;

public class p_2 extends BroadcastReceiver {
    public final int a;
    public final q_2 b;

    public p_2(int a, q_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        b.c.execute(new TaskRunnable(24, this, context));
    }
}
