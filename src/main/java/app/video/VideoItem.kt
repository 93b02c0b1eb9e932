/*
 * Chooses the video card composable for a card variant, passing the video, the highlight flag and
 * the click handler straight through.
 */
package app.video

import androidx.compose.runtime.Composable
import app.model.VideoItem
import app.video.highlighted.VideoItemA
import app.video.highlighted.VideoItemB
import app.videolist.CardKeyGroup

@Composable
fun showVideoItem(
    video: VideoItem,
    videoVariant: CardKeyGroup,
    highlighted: Boolean = false,
    onVideoClick: (VideoItem) -> Unit
) {
    // Only A and B draw a card; any other CardKeyGroup value falls to else and composes nothing.
    when (videoVariant) {
        CardKeyGroup.A -> VideoItemA(
            video = video,
            highlighted = highlighted,
            onClick = onVideoClick
        )
        CardKeyGroup.B -> VideoItemB(
            video = video,
            highlighted = highlighted,
            onClick = onVideoClick
        )
        else -> Unit
    }
}
