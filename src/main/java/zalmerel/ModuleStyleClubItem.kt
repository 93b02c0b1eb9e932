/*
 * Five nullable colors used to style a club item; the provider's default sets all of them to null.
 */
package zalmerel

import androidx.compose.ui.graphics.Color

data class ModuleStyleClubItem(
    val cardImageBgColor: Color?,
    val spacerColor: Color?,
    val cardTextBgColor: Color?,
    val teamTextColor: Color?,
    val venueTextColor: Color?
)
