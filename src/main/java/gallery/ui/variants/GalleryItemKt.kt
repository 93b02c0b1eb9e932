/*
 * Chooses one of three gallery card layouts from the ListCardVariant and passes each only the
 * sizes and click handler it uses. The default height and width come from ListCardSizes for the
 * chosen variant, so callers override them only when needed.
 */
package gallery.ui.variants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import listcard.sizes.ListCardSizes
import app.model.Gallery
import listcard.ListCardVariant

@Composable
fun GalleryItem(
    gallery: Gallery,
    galleryVariant: ListCardVariant,
    modifier: Modifier = Modifier,
    height: Dp = ListCardSizes.imageHeight(galleryVariant),
    width: Dp = ListCardSizes.imageWidth(galleryVariant),
    wrapHeight: Boolean = false,
    onClick: ((Gallery) -> Unit)? = null,
) {
    // Any variant other than A, B or C falls to the empty else branch and draws nothing.
    when (galleryVariant) {
        ListCardVariant.A -> {
            // Variant A uses only the height; the width argument is ignored here.
            GalleryVariantA(
                gallery,
                height,
                modifier = modifier,
                onClick = onClick,
            )
        }
        ListCardVariant.B -> {
            // Variant B takes the width with a fixed ratio of 1f, and the height argument is
            // unused.
            GalleryVariantB(
                gallery,
                modifier = modifier,
                widthOfGallery = width,
                ratio = 1f,
                onClick = onClick,
            )
        }
        ListCardVariant.C -> {
            // When wrapHeight is true, size is null; otherwise it is the height. The info area is
            // always 88.dp here.
            GalleryVariantC(
                gallery,
                modifier = modifier,
                size = if (wrapHeight) null else height,
                infoHeight = 88.dp,
                onClick = onClick,
            )
        }
        else -> {}
    }
}
