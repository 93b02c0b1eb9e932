/*
 * Carries the one nullable colour used for section header text.
 */
package theme.colors.news

import androidx.compose.ui.graphics.Color

data class ModuleStyleHeaderSection(
    val sectionTextColor: Color?,
)
