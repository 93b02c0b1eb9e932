/*
 * Holds six nullable text and tag colors for a video header, the same as the news header but
 * without a background color.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class HeaderVideoColors(
    val categoryColor: Color?,
    val dateColor: Color?,
    val descriptionColor: Color?,
    val tagBackgroundColor: Color?,
    val tagColor: Color?,
    val titleColor: Color?
) {
    /**
     * Printed under the label HeaderVideo.
     */
    override fun toString(): String =
        "HeaderVideo(categoryColor=$categoryColor, dateColor=$dateColor, descriptionColor=$descriptionColor, " +
            "tagBackgroundColor=$tagBackgroundColor, tagColor=$tagColor, titleColor=$titleColor)"
}
