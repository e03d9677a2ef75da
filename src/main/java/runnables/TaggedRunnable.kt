/*
 * Runnable that switches a cascading popup to an item: it first removes and closes the next
 * showing menu, if there is one, then opens the item in the given menu.
 */
package runnables

import app.tagged.TaggedDelegate
import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel
import menu.ShowingMenu

class TaggedRunnable(
    private val delegate: TaggedDelegate,
    private val next: ShowingMenu?,
    private val item: MenuEntry,
    private val menu: MenuModel,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        if (next != null) {
            (delegate.target as CascadingPopup).showingMenus.remove(next)
            next.menu.close()
        }
        menu.open(item)
    }
}
