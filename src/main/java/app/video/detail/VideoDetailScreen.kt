/*
 * Entry composable for the video detail screen. It hands all rendering and callbacks to
 * VideoDetailDrawer. The view model comes from Hilt unless the caller passes one.
 */
package app.video.detail

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.model.VideoItem
import app.videolist.CardKeyGroup
import com.weldaria.maker.common.video.ui.detailvideo.VideoDetailDrawer
import com.weldaria.maker.common.video.ui.detailvideo.VideoDetailViewModel

@Composable
fun VideoDetailScreen(
    telemetry: AnalyticsTracker,
    model: VideoDetailViewModel = hiltViewModel(),
    videoVariant: CardKeyGroup,
    onVideoClick: (VideoItem) -> Unit,
    onLoginClick: () -> Unit,
    onBackPress: () -> Unit
) {
    // The video click callback is wrapped in a lambda that forwards each clicked video unchanged.
    VideoDetailDrawer(
        telemetry = telemetry,
        viewModel = model,
        onBack = onBackPress,
        onLoginClick = onLoginClick,
        videoVariant = videoVariant,
        onVideoClick = { video -> onVideoClick(video) }
    )
}
