/*
 * Opens a navigation item's route as a web link, titled with the item's title, and does nothing
 * without a NavController.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToWebLink
import app.nav.model.NavItem

class ContentNavigationHandler(
    private val navController: NavController?
) : Function1<NavItem, Unit> {
    
    override fun invoke(navItem: NavItem) {
        navController?.navigateToWebLink(navItem.route, navItem.title, false)
    }
}
