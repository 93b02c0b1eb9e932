/*
 * Holds nullable text and tag colors for a news header.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class HeaderNewsColors(
    val categoryColor: Color?,
    val dateColor: Color?,
    val descriptionColor: Color?,
    val tagBackgroundColor: Color?,
    val tagColor: Color?,
    val titleColor: Color?,
    val backgroundColor: Color? = null
) {
    /**
     * Printed under the label HeaderNews.
     */
    override fun toString(): String =
        "HeaderNews(categoryColor=$categoryColor, dateColor=$dateColor, descriptionColor=$descriptionColor, " +
            "tagBackgroundColor=$tagBackgroundColor, tagColor=$tagColor, titleColor=$titleColor, " +
            "backgroundColor=$backgroundColor)"
}
