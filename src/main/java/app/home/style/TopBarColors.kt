/*
 * Groups five nullable Compose colors for the top bar's background, border, icon, text and arrow.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class TopBarColors(
    val backgroundColor: Color?,
    val borderBottomColor: Color?,
    val iconColor: Color?,
    val textColor: Color?,
    val arrowColor: Color?,
) {
    /**
     * Uses the label "TopBar" instead of the class name, and null colors print as null.
     */
    override fun toString(): String =
        "TopBar(backgroundColor=$backgroundColor, borderBottomColor=$borderBottomColor, " +
            "iconColor=$iconColor, textColor=$textColor, arrowColor=$arrowColor)"
}
