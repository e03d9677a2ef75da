// Stand-in for an outside UI engine's renderer; keeps the listeners added with a and removed with g.
package io.flutter.embedding.engine.renderer;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final List<Runnable> b = new ArrayList<>();

    public void a(Runnable listener) {
        b.add(listener);
    }

    public void g(Runnable listener) {
        b.remove(listener);
    }
}
