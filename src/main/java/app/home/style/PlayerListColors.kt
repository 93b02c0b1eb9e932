/*
 * Groups five nullable Compose colors for player-list elements, compared and copied by value.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class PlayerListColors(
    val backgroundColor: Color?,
    val imageBackgroundColor: Color?,
    val nameColor: Color?,
    val numberColor: Color?,
    val positionColor: Color?,
) {
    /**
     * Labels its output "PlayerList", not the class name, and null colors print as null.
     */
    override fun toString(): String =
        "PlayerList(backgroundColor=$backgroundColor, imageBackgroundColor=$imageBackgroundColor, " +
            "nameColor=$nameColor, numberColor=$numberColor, positionColor=$positionColor)"
}
