/*
 * Menu state for a cascading popup: MenuModel records whether it was closed and which MenuEntry is
 * open, ShowingMenu wraps one model, and CascadingPopup keeps its showing menus in order along
 * with a Handler.
 */
package menu

import android.os.Handler

class MenuEntry(@JvmField val title: CharSequence)

class MenuModel {
    @JvmField var closed = false
    @JvmField var opened: MenuEntry? = null

    /**
     * Closing also clears the open entry, but open never resets closed, so a reopened model still
     * reports closed.
     */
    fun close() {
        closed = true
        opened = null
    }

    fun open(item: MenuEntry) {
        opened = item
    }
}

class ShowingMenu(@JvmField val menu: MenuModel)

class CascadingPopup(@JvmField val hoverHandler: Handler) {
    @JvmField val showingMenus = ArrayList<ShowingMenu>()
}
