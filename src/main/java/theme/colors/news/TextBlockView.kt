package theme.colors.news

import androidx.compose.ui.graphics.Color

/**
 * Colours of a news card; every colour is nullable, so each reader needs its own fallback.
 */
data class TextBlockView(
    val backgroundColor: Color? = null,
    val categoryColor: Color? = null,
    val dateColor: Color? = null,
    val titleColor: Color? = null,
    val articleTextColor: Color? = null,
)
