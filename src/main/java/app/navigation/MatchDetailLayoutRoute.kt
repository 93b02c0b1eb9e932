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
        // Back uses GalleryBackAction; the injected onBack is wired to onOpenRelatedNews instead.
        LayoutMatchDetailScreen(
            screenState,
            navController,
            scaffoldState = scaffoldState,
            onBack = GalleryBackAction(navController),
            sportsAlliance = SportsAllianceFlagNavAction(
                enableNewNavigationMoreMenu,
                profileState,
                navController
            ),
            onOpenVideo = ContentTypeDispatchAction(navController),
            onOpenRelatedNews = onBack,
            onAdReady = EmptyUnitAction
        )
    }
}
