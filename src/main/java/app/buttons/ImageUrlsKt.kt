/*
 * Chooses an image URL for a requested size, either by rewriting a processed non-GIF URL or by
 * picking a thumbnail variant.
 */
package app.buttons

import app.model.Image
import app.model.ImageSize2

fun Image.imageUrlForSize(size: ImageSize2): String {
    // processed images: swap the size path segment and switch the extension to webp
    if (this.identifierProcessed.isNotEmpty() && ! (url.endsWith(".gif")) ) {
        // For a/orig/p.png the segments are [a, orig, p.png]; index 1 becomes size.type and the
        // extension becomes webp.
        val nodes = url.trim().split("/")
        var newUrl = nodes.mapIndexed { i, node -> if (i == nodes.size - 2) size.type else node }.joinToString("/")
        newUrl = newUrl.replaceAfterLast(".", "webp")
        return newUrl
    }
    // MEDIUM and larger sizes use the large thumbnail, while SMALL and XSMALL use the small one; a
    // null result falls back to url.
    return thumbnail.run {
        when (size) {
            ImageSize2.MEDIUM -> large
            ImageSize2.LARGE -> large
            ImageSize2.XLARGE -> large
            ImageSize2.XXLARGE -> large
            ImageSize2.SMALL -> small
            ImageSize2.XSMALL -> small
        }
    } ?: url
}

/**
 * Java callers see this as a static imageUrlForImageSize(image, size).
 */
@JvmName("imageUrlForImageSize")
fun imageUrlForSize(image: Image, size: ImageSize2): String = image.imageUrlForSize(size)
