/*
 * Groups six nullable Compose colors for video items, with equality and copy generated by the data
 * class.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class VideoColors(
    val dateColor: Color?,
    val playColor: Color?,
    val titleColor: Color?,
    val categoryColor: Color?,
    val backgroundColor: Color?,
    val playBackgroundColor: Color?,
) {
    /**
     * Prints as "Video(...)" with the fields in declaration order.
     */
    override fun toString(): String =
        "Video(dateColor=$dateColor, playColor=$playColor, titleColor=$titleColor, " +
            "categoryColor=$categoryColor, backgroundColor=$backgroundColor, " +
            "playBackgroundColor=$playBackgroundColor)"
}
