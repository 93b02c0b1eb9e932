/*
 * Groups eight nullable Compose colors for player-related elements into a value type, with
 * equality and copy generated by the data class.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class PlayerColors(
    val backgroundColor: Color?,
    val imageBackgroundColor: Color?,
    val nameColor: Color?,
    val numberBackgroundColor: Color?,
    val numberColor: Color?,
    val positionColor: Color?,
    val statTitleColor: Color?,
    val statValueColor: Color?,
) {
    /**
     * Prints under the shorter label "Player" rather than the class name, and a null color appears
     * as the text null.
     */
    override fun toString(): String =
        "Player(backgroundColor=$backgroundColor, imageBackgroundColor=$imageBackgroundColor, " +
            "nameColor=$nameColor, numberBackgroundColor=$numberBackgroundColor, numberColor=$numberColor, " +
            "positionColor=$positionColor, statTitleColor=$statTitleColor, statValueColor=$statValueColor)"
}
