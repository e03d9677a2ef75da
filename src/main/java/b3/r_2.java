package b3;

import java.util.concurrent.atomic.AtomicReference;
import o6.j_2;

public class r_2 {
    public final AtomicReference<Object> D = new AtomicReference<>();
    public Object x;

    public Object y(j_2 in, Object key, int from) {
        int i = in.b.subList(from, in.b.size()).indexOf(key);
        return i < 0 ? i : i + from;
    }
}
