/*
 * Parts of a simple vertical list. BoundsCallback reads child and parent edges by view or index,
 * and ItemLayoutParams adds per-child decor insets on top of margins. LayoutController places
 * children using both.
 */
package recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

interface BoundsCallback {
    fun getChildStart(view: View): Int
    fun getChildEnd(view: View): Int
    fun getParentStart(): Int
    fun getParentEnd(): Int
    fun getChildAt(index: Int): View?
}

class ItemLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField val decorInsets = Rect()
}

// stacks its children top-down, each with its margins and decor insets
class LayoutController(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var y = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Every child must use ItemLayoutParams, or this cast throws ClassCastException.
            val p = child.layoutParams as ItemLayoutParams
            val top = y + p.decorInsets.top + p.topMargin
            // Height comes straight from the layout params, not from measurement, so it must be an
            // exact pixel size; the right edge is the parent's width minus right padding and
            // margin.
            child.layout(paddingLeft + p.leftMargin, top, r - l - paddingRight - p.rightMargin, top + p.height)
            // With padding 5, inset 1, margin 2 and height 20, the child spans 8 to 28, and the
            // next child starts from 28 + 4 + 3 = 35.
            y = child.bottom + p.decorInsets.bottom + p.bottomMargin
        }
    }
}
