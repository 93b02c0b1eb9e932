/*
 * Holds nullable colors for a tabbed list: an arrow color, a background color, and tab colors for
 * both the active and inactive states.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class ListColors(
    val arrowColor: Color?,
    val backgroundColor: Color?,
    val tabActiveBackgroundColor: Color?,
    val tabActiveColor: Color?,
    val tabActiveHighlightColor: Color?,
    val tabBackgroundColor: Color?,
    val tabColor: Color?
) {
    /**
     * Printed under the label List; no field has a default, so all seven must be passed.
     */
    override fun toString(): String =
        "List(arrowColor=$arrowColor, backgroundColor=$backgroundColor, " +
            "tabActiveBackgroundColor=$tabActiveBackgroundColor, tabActiveColor=$tabActiveColor, " +
            "tabActiveHighlightColor=$tabActiveHighlightColor, tabBackgroundColor=$tabBackgroundColor, " +
            "tabColor=$tabColor)"
}
