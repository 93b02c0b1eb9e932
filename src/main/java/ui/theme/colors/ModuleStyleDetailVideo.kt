/*
 * Carries nullable colors for a video detail header's text and tag badge.
 */
package ui.theme.colors

import androidx.compose.ui.graphics.Color

data class ModuleStyleDetailVideo(
    val headerTagColor : Color?,
    val headerDateColor : Color?,
    val headerTitleColor  : Color?,
    val headerCategoryColor : Color?,
    val headerDescriptionColor : Color?,
    val headerTagBgColor : Color?
)
