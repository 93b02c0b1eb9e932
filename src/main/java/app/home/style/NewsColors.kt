/*
 * Groups five nullable Compose colors under news-related names, compared by value.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class NewsColors(
    val backgroundColor: Color?,
    val categoryColor: Color?,
    val dateColor: Color?,
    val titleColor: Color?,
    val descriptionColor: Color?,
)
