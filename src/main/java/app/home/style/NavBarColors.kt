/*
 * Holds seven nullable navigation bar colors; the background, icon and text colors each have an
 * active variant.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class NavBarColors(
    val backgroundColor: Color?,
    val navBackgroundColorActive: Color?,
    val navIconColor: Color?,
    val navIconColorActive: Color?,
    val navTextColor: Color?,
    val navTextColorActive: Color?,
    val navBgLogo: Color?
)
