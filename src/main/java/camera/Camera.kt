/*
 * Camera image types: plane access by stride and buffer, a resource wrapper whose close skips the
 * resource once closed is set, and a size, crop and rotation triple.
 */
package camera

import android.graphics.Rect
import android.util.Size
import java.nio.ByteBuffer

interface ImagePlane {
    fun getPixelStride(): Int
    fun getRowStride(): Int
    fun getBuffer(): ByteBuffer
}

class CloseableResource(private val resource: AutoCloseable) {
    @JvmField var closed = false

    fun close() {
        if (!closed) {
            closed = true
            resource.close()
        }
    }
}

data class ResolutionSpec(val size: Size, val rect: Rect, val rotation: Int)
