/*
 * Carries nullable colors for a highlighted video card and its play icon.
 */
package ui.theme.colors

import androidx.compose.ui.graphics.Color

data class ModuleStyleHighLightItemVideo (
    val cardBgColor : Color? ,
    val cardTitleColor : Color?,
    val cardCategoryColor : Color?,
    val cardDateColor : Color?,
    val bgIconPlayColor : Color?,
    val iconPlayColor : Color?
)
