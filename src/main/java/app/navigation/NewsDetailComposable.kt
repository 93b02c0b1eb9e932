package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.config2.Config
import com.weldaria.maker.common.news.ui.detail.NewsDetailScreen

/** Content of the news detail destination; the "variant" argument is passed on to the navigation callbacks. */
class NewsDetailComposable(
    private val viewModel: AnalyticsTracker,
    private val scaffoldState: ScaffoldState,
    private val showHeader: Boolean,
    private val detailParams: Config,
    private val navController: NavController,
) : @Composable (NavBackStackEntry) -> Unit {
    /**
     * Builds the news detail screen with its navigation actions, each bound to the same
     * navController.
     */
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // A missing arguments bundle or "variant" key falls back to an empty string, so origin is
        // never null.
        val origin = entry.arguments?.getString("variant") ?: ""
        NewsDetailScreen(
            telemetry = viewModel,
            scaffoldState = scaffoldState,
            onLoginClick = SportsAllianceFlagNavCopyAction(
                enabled = showHeader,
                profileState = detailParams,
                navController = navController,
            ),
            onNewsClick = PopAndReplaceRouteAction(navController = navController, routeId = origin),
            onBack = PopBackStackFromMatchAction(navController = navController),
            onClickToGalleryDetail = GalleryIdNavAction(navController = navController),
            onClickToVideoDetail = VideoIdNavAction(navController = navController),
        )
    }
}
