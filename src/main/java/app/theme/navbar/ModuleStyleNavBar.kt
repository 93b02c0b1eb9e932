/*
 * Nullable navigation-bar colors. Because this is a data class, equality and copy use all seven
 * fields.
 */
package app.theme.navbar

import androidx.compose.ui.graphics.Color

data class ModuleStyleNavBar(
    val backgroundColor: Color?,

    val navBackgroundColorActive: Color?,
    val navIconColor: Color?,
    val navIconColorActive: Color?,
    val navTextColor: Color?,
    val navTextColorActive: Color?,
    val activeHomeIconBgSolid3: Color?
)
