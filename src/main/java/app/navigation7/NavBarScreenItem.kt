/*
 * Holds a MoreItem with a route string and an icon key string.
 */
package app.navigation7

import app.menu.MoreItem

data class NavBarScreenItem(val navBarItem: MoreItem,val route:String, val iconKey: String)
