package y;

import d0.h_2;
import java.util.concurrent.atomic.AtomicReference;

public class x_2 {
    public final Object c = new Object();
    public final A a = new A();
    public boolean d;

    public x_2(h_2 device) {
        a.e.set(device);
    }

    public static class A {
        public final AtomicReference<h_2> e = new AtomicReference<>();
    }
}
