/*
 * Route that renders the match detail layout and wires each of its callbacks to an action in this
 * package. Login clicks go through SportsAllianceFlagNavAction, related content is dispatched by
 * content type key, and the all-competitions click is a no-op.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import app.config2.Config
import com.weldaria.maker.core.ui.layout.matchdetail.LayoutMatchDetailScreen

internal class MatchDetailLayoutRoute(
    private val screenState: AnalyticsTracker,
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val onBack: () -> Unit,
    private val enableNewNavigationMoreMenu: Boolean,
    private val profileState: Config,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Back uses GalleryBackAction; the injected onBack (the caller's startService) is wired to startService.
        LayoutMatchDetailScreen(
            screenState,
            navController,
            scaffoldState = scaffoldState,
            onBack = GalleryBackAction(navController),
            onLoginClick = SportsAllianceFlagNavAction(
                enableNewNavigationMoreMenu,
                profileState,
                navController
            ),
            onClickRelatedContent = ContentTypeDispatchAction(navController),
            startService = onBack,
            onAllCompetitionsClick = EmptyUnitAction
        )
    }
}
