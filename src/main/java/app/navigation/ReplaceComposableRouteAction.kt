/*
 * Navigates a given controller to a news route built from the base route, the news id and routeId.
 */
package app.navigation

import androidx.navigation.NavController
import app.navigation3.NavRoute
import app.news.News

internal class ReplaceComposableRouteAction(
    private val target: News,
    private val routeId: String,
) : (NavController) -> Unit {
    override fun invoke(controller: NavController) {
        // For example, id "42" and routeId "home" append "/42/home" to NavRoute.NewsRoute.route.
        controller.navigate(NavRoute.NewsRoute.route + "/${target.id}/$routeId")
    }
}
