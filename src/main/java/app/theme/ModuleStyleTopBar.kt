/*
 * Holds five nullable top-bar colours that MakerTopBarColor fills and provides.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class ModuleStyleTopBar(
    val iconColor: Color?,
    val textColor: Color?,
    val backgroundColor: Color?,
    val borderBottomColor: Color?,
    val arrowColor: Color?
)
