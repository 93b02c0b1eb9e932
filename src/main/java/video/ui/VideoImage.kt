/*
 * Shows a video's image through loadImage at the LARGE size. The image is cropped to fill the
 * modifier's bounds and kept anchored at the top centre, so any overflow is cut from the bottom
 * and the sides.
 */
package video.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.Composable
import app.buttons.imageUrlForSize
import app.fenbevik.loadImage
import app.model.ImageSize2
import app.model.VideoItem

@Composable
fun VideoImage(video: VideoItem, modifier: Modifier) {

    loadImage(
        url = video.image?.let {
            // When the video has an image, it is turned into a LARGE-size URL. When the image is
            // null, an empty string is passed as the URL instead.
            imageUrlForSize(
                it,
                ImageSize2.LARGE
            )
        } ?: "",
        modifier = modifier,
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter,
    )
}
