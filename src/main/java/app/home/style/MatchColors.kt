/*
 * Holds twelve nullable colors for a match card: the background, a button, a score box, the text
 * fields, and a direct-match background with its text and icon color.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class MatchColors(
    val backgroundColor: Color?,
    val buttonBackgroundColor: Color?,
    val buttonColor: Color?,
    val competitionColor: Color?,
    val dateColor: Color?,
    val scoreBackgroundColor: Color?,
    val scoreColor: Color?,
    val seasonColor: Color?,
    val teamColor: Color?,
    val venueColor: Color?,
    val directMatchBackgroundColor: Color?,
    val directTextIconColor: Color?
) {
    /**
     * Printed under the label Match, listing all twelve fields in declaration order; no field has
     * a default, so every one must be passed.
     */
    override fun toString(): String =
        "Match(backgroundColor=$backgroundColor, buttonBackgroundColor=$buttonBackgroundColor, " +
            "buttonColor=$buttonColor, competitionColor=$competitionColor, dateColor=$dateColor, " +
            "scoreBackgroundColor=$scoreBackgroundColor, scoreColor=$scoreColor, seasonColor=$seasonColor, " +
            "teamColor=$teamColor, venueColor=$venueColor, " +
            "directMatchBackgroundColor=$directMatchBackgroundColor, directTextIconColor=$directTextIconColor)"
}
