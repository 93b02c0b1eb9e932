/*
 * Holds the five nullable tab colors shared through LocalTabsColors.
 */
package theme.colors.tabs

import androidx.compose.ui.graphics.Color

data class ModuleStyleTabs(
    val backgroundColor:Color?,
    val textColor:Color?,
    val textActiveColor:Color?,
    val tabActiveColor:Color?,
    val tabDividerColor:Color?
)
