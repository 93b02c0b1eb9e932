/*
 * Swaps the current screen for a news route built by ReplaceComposableRouteAction.
 */
package app.navigation

import androidx.navigation.NavController
import app.news.News

internal class PopAndReplaceRouteAction(
    private val navController: NavController,
    private val routeId: String,
) : (News) -> Unit {
    override fun invoke(news: News) {
        ReplaceComposableRouteAction(news, routeId).also {
            // Popping before navigating puts the new news entry in place of the old one instead of
            // on top of it.
            navController.popBackStack()
            it(navController)
        }
    }
}
