/*
 * A callback bound to one VideoItem. Invoking it with a controller opens the video route with the
 * item's id appended after a slash, so id 42 gives VideoRoute.route + "/42".
 */
package app.navigation

import androidx.navigation.NavController
import app.model.VideoItem
import app.navigation3.NavRoute

class NavigateToRoute(private val route: VideoItem) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigate(NavRoute.VideoRoute.route + "/" + route.id)
    }
}
