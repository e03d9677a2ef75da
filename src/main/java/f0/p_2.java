package f0;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class p_2 implements Executor {
    public final Object a = new Object();
    public final ExecutorService b;

    public p_2(ExecutorService b) {
        this.b = b;
    }

    public void execute(Runnable r) {
        b.execute(r);
    }
}
