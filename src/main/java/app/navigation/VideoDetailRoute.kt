/*
 * Shows the video-detail destination with the tracker and card-key variant A. A click on another
 * video goes through PopAndNavigate, login goes through SignInRedirect with the enabled flag and
 * config, and back goes through PopBackStackActionAlt.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import app.config2.Config
import app.video.detail.VideoDetailScreen
import app.videolist.CardKeyGroup

class VideoDetailRoute(
    val viewModel: AnalyticsTracker,
    val navController: NavHostController,
    val enabled: Boolean,
    val actions: Config,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        VideoDetailScreen(
            viewModel,
            videoVariant = CardKeyGroup.A,
            onVideoClick = PopAndNavigate(navController),
            onLoginClick = SignInRedirect(enabled, actions, navController),
            onBackPress = PopBackStackActionAlt(navController),
        )
    }
}
