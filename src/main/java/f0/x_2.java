package f0;

import android.os.HandlerThread;
import java.util.concurrent.Executor;

public class x_2 {
    public final o2.y_2 g;
    public final HandlerThread f;
    public final Executor d_2;

    public x_2(o2.y_2 g, HandlerThread f, Executor d_2) {
        this.g = g;
        this.f = f;
        this.d_2 = d_2;
    }
}
