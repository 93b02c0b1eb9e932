package gallery.ui.variants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.model.Gallery
import listcard.ListCardVariant

@Composable
fun GalleryItem(
    gallery: Gallery,
    galleryVariant: ListCardVariant,
    modifier: Modifier = Modifier,
    height: Dp,
    width: Dp,
    wrapHeight: Boolean,
    onClick: ((Gallery) -> Unit)? = null,
) {
    // Only variants A, B and C render; any other draws nothing. For B and C, wrapHeight passes a
    // null height instead of the given one, while A always gets the fixed height.
    when (galleryVariant) {
        ListCardVariant.A -> {
            GalleryVariantA(
                gallery,
                height,
                modifier = modifier,
                onClick = onClick,
            )
        }
        ListCardVariant.B -> {
            GalleryVariantB(
                gallery,
                modifier = modifier,
                height = if (wrapHeight) null else height,
                width = width,
                onClick = onClick,
            )
        }
        ListCardVariant.C -> {
            GalleryVariant(
                gallery,
                modifier = modifier,
                height = if (wrapHeight) null else height,
                width = width,
                onClick = onClick,
            )
        }
        else -> {}
    }
}
