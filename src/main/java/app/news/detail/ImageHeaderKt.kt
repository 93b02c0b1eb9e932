/*
 * Shows a news item's image at its large size, cropped to fill the bounds the caller gives.
 */
package app.news.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.buttons.imageUrlForSize
import app.fenbevik.loadImage
import app.model.ImageSize2
import app.news.News

@Composable
fun ImageHeader(news: News, modifier: Modifier = Modifier) {
    // Crop scales the image to fill the bounds, and TopCenter keeps the top of the image, trimming
    // the overflow from the bottom and sides.
    loadImage(
        url = imageUrlForSize(news.image, ImageSize2.LARGE),
        modifier = modifier,
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter
    )
}
