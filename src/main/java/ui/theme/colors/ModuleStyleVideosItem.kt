/*
 * Carries nullable colors for a regular video card, its text and play icon.
 */
package ui.theme.colors

import androidx.compose.ui.graphics.Color

data class ModuleStyleVideosItem(
    val cardBgColor : Color? ,
    val cardTitleColor : Color?,
    val cardCategoryColor : Color?,
    val cardDateColor : Color?,
    val bgIconPlayColor : Color?,
    val iconPlayColor : Color?
)
