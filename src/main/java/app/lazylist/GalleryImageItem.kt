/*
 * Renders one gallery image as a tappable, rounded, full-width card at the theme's corner radius.
 */
package app.lazylist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.buttons.imageUrlForSize
import app.fenbevik.loadImage
import app.model.Image
import app.model.ImageSize2
import theme.objectStyle

/** One image of the gallery list, full width at 16:9 with the theme's corners; a tap opens it. */
@Composable
fun GalleryImageItem(image: Image, onClick: () -> Unit) {
    // Uses the LARGE size of the image. The height follows the 16:9 ratio, so a 360dp-wide item is
    // 202.5dp tall, and Crop fills that box, trimming images of other shapes. Clipping comes
    // before clickable so the press ripple stays inside the rounded corners.
    loadImage(
        url = imageUrlForSize(image, ImageSize2.LARGE),
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .clip(RoundedCornerShape(objectStyle.shapes.radius))
            .clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
    )
}
