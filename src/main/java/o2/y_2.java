package o2;

import java.util.concurrent.atomic.AtomicBoolean;

public class y_2 {
    public final AtomicBoolean j = new AtomicBoolean();
    public final q.c_2 e;
    public final q.f0_2 f;
    public final ac.j_2 a;

    public y_2(q.c_2 e, q.f0_2 f, ac.j_2 a) {
        this.e = e;
        this.f = f;
        this.a = a;
    }
}
