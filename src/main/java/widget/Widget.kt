/*
 * Declares two empty classes and a hover listener that schedules or cancels opening a MenuEntry
 * for a MenuModel.
 */
package widget

import android.view.MenuItem
import menu.MenuEntry
import menu.MenuModel

class HostComponent

class PoolSettings

interface MenuHoverListener {
    fun cancelPending(id: MenuModel, item: MenuItem?)
    fun scheduleNext(id: MenuModel, item: MenuEntry)
}
