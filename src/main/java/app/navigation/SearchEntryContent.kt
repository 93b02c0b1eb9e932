/*
 * Shows the search screen for a back-stack entry. Cancel pops one entry through
 * SearchPopBackAction. A tapped result goes to SearchResultHandler, which routes it by its runtime
 * type.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.search.ui.SearchScreen

class SearchEntryContent(
    private val viewModel: AnalyticsTracker,
    private val navController: NavController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        SearchScreen(
            telemetry = viewModel,
            onClickCancel = SearchPopBackAction(navController),
            onElementClick = SearchResultHandler(navController)
        )
    }
}
