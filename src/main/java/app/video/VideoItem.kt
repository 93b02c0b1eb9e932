package app.video

import androidx.compose.runtime.Composable
import app.model.VideoItem
import app.video.highlighted.VideoHighlightedA
import app.video.highlighted.VideoHighlightedB
import app.videolist.CardKeyGroup

@Composable
fun VideoItem(
    video: VideoItem,
    videoVariant: CardKeyGroup,
    highlighted: Boolean = false,
    onVideoClick: (VideoItem) -> Unit
) {
    // Only groups A and B draw anything; any other CardKeyGroup leaves this slot empty without
    // error.
    when (videoVariant) {
        CardKeyGroup.A -> VideoHighlightedA.videoItem(
            videoItem = video,
            highlighted = highlighted,
            onVideoClick = onVideoClick
        )
        CardKeyGroup.B -> VideoHighlightedB.videoItem(
            videoItem = video,
            highlighted = highlighted,
            onVideoClick = onVideoClick
        )
        else -> Unit
    }
}
