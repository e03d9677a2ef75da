package rendering

import android.view.View
import io.flutter.embedding.engine.renderer.l_2

interface RenderCallbacks {
    fun setRenderer(b: l_2?)
    fun releaseRenderer()
    fun detachSurface()
}

class RenderView(@JvmField val view: View, @JvmField val rendererListener: Runnable) {
    @JvmField var renderer: l_2? = null
}
