/*
 * Callbacks for setting, releasing and detaching a FlutterRenderer, plus RenderView, which pairs a
 * View and a Runnable listener with the renderer it currently holds.
 */
package rendering

import android.view.View
import io.flutter.embedding.engine.renderer.FlutterRenderer

interface RenderCallbacks {
    fun setRenderer(renderer: FlutterRenderer?)
    fun releaseRenderer()
    fun detachSurface()
}

class RenderView(@JvmField val view: View, @JvmField val rendererListener: Runnable) {
    @JvmField var renderer: FlutterRenderer? = null
}
