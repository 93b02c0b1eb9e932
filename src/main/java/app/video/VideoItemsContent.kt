/*
 * Lazy-list item content that draws the video at the given index through showVideoItem, using one
 * card variant for every item.
 */
package app.video

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.VideoItem
import app.videolist.CardKeyGroup

class VideoItemsContent(
    private val items: List<VideoItem>,
    private val variants: CardKeyGroup,
    private val onVideoClick: (VideoItem) -> Unit,
    private val flags: Int
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val video = items[index]
        // Highlighted is fixed to false, so list items never take the highlighted form of their
        // variant.
        showVideoItem(
            video = video,
            videoVariant = variants,
            highlighted = false,
            onVideoClick = onVideoClick
        )
    }
}
