/*
 * Holds nullable pagination colors, split between the active and inactive states.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class HeroColors(
    val paginationActiveBackgroundColor: Color?,
    val paginationActiveColor: Color?,
    val paginationColor: Color?
) {
    /**
     * Printed under the label Hero.
     */
    override fun toString(): String =
        "Hero(paginationActiveBackgroundColor=$paginationActiveBackgroundColor, " +
            "paginationActiveColor=$paginationActiveColor, paginationColor=$paginationColor)"
}
