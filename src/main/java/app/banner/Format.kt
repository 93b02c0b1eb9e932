/*
 * Pairs a format string with the image shown for that format.
 */
package app.banner

import app.model.Image

data class Format(
    val format: String,
    val image: Image
)
