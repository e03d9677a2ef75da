package o2;

import java.util.concurrent.Executor;

public class q_2 {
    public final Executor c;
    public final f_2 b;
    public int a;

    public q_2(Executor c, f_2 b) {
        this.c = c;
        this.b = b;
    }

    public void c(int type) {
        a = type;
        b.accept(type);
    }
}
