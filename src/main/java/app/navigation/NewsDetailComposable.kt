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
     * Builds the news detail screen with callbacks that create a fresh action on every call, each
     * bound to the same navController.
     */
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // A missing arguments bundle or "variant" key falls back to an empty string, so origin is
        // never null.
        val origin = entry.arguments?.getString("variant") ?: ""
        // onGoVideoPlayerClick is always null here; the other callbacks forward their argument
        // unchanged.
        NewsDetailScreen(
            viewModel = viewModel,
            scaffoldState = scaffoldState,
            onGoVideoPlayerClick = null,
            onCopyright = {
                SportsAllianceFlagNavCopyAction(
                    showHeader = showHeader,
                    detailParams = detailParams,
                    navController = navController,
                )(
                    it,
                )
            },
            onEnableSwitchTeamNoStandings = {
                PopAndReplaceRouteAction(
                    navController = navController,
                    origin = origin,
                )(it)
            },
            onNotReloadClick = {
                PopBackStackFromMatchAction(
                    navController = navController,
                ).invoke()
            },
            onDeepLink = {
                GalleryIdNavAction(
                    navController = navController,
                )(it)
            },
            onRegionRelatedNewsClick = {
                VideoIdNavAction(
                    navController = navController,
                )(it)
            },
        )
    }
}
