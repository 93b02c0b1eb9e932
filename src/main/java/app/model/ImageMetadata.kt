package app.model

import java.io.Serializable

/**
 * The thumbnail URLs of an image; either may be missing, and Image.imageUrlForSize then falls
 * back to the image's own url.
 */
data class ImageMetadata(
    val large: String?,
    val small: String?
) : Serializable
