// Stand-in for an outside UI engine's renderer; keeps the listeners it is given.
package io.flutter.embedding.engine.renderer;

import java.util.ArrayList;
import java.util.List;

public class FlutterRenderer {
    public final List<Runnable> listeners = new ArrayList<>();

    /**
     * Only stores the listener, whereas the library also notifies it at once if Flutter UI is
     * already showing.
     */
    public void addIsDisplayingFlutterUiListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeIsDisplayingFlutterUiListener(Runnable listener) {
        listeners.remove(listener);
    }
}
