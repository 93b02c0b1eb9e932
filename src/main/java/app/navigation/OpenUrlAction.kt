/*
 * Opens the URL given at call time as a web link titled with the route fixed at construction, with
 * isLinkFromNavbar always false.
 */
package app.navigation

import androidx.navigation.NavController

class OpenUrlAction(
    private val navController: NavController,
    private val route: String
) : (String) -> Unit {
    override fun invoke(url: String) {
        navController.navigateToWebLink(
            url = url,
            title = route,
            isLinkFromNavbar = false
        )
    }
}
