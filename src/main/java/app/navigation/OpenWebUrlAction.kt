/*
 * Behaves the same as OpenUrlAction: the URL given at call time opens as a web link titled with
 * the constructor's route, with isLinkFromNavbar false.
 */
package app.navigation

import androidx.navigation.NavController

class OpenWebUrlAction(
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
