/*
 * Turns menu items into navigation bar entries, giving each a route and carrying over its icon
 * key.
 */
package consent.mapping

import app.navigation3.NavRoute
import app.navigation7.NavBarScreenItem
import app.menu.MoreItem

object ItemMapper {
    @JvmStatic
    fun mapItems(items: java.util.ArrayList<MoreItem>): ArrayList<NavBarScreenItem> {
        // Any non-null moreLabel gives the route "more"; otherwise the route uses the page id.
        return items.map { item ->
            NavBarScreenItem(
                navBarItem = item,
                route = item.moreLabel?.let { "more" }
                    ?: "${NavRoute.GenericRoute.route}/${item.page?.id}",
                iconKey = item.iconKey,
            )
        } as ArrayList<NavBarScreenItem>
    }
}
