/*
 * Exposes a mutable menu item list, empty at first, as a MenuItemsSource.
 */
package app.menu

import android.content.Context
import app.ui.menu.MenuItem
import app.ui.menu.MenuItemsSource

class MenuItemList(
    val context: Context
) : MenuItemsSource {
    val menuItems = ArrayList<MenuItem>()
}
