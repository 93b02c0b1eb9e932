/*
 * Builds six toggle overrides at construction. On and off both start from palette tone3, with on
 * reduced to 30% alpha through a Compose Color copy. The thumb and track values swap accent1 and
 * accent2 between the on and off states.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.ThemeInput
import designtokens.ToggleTokens

/**
 * Maps theme palette and accent colors onto [ToggleTokens].
 */
internal class ToggleColors(
    input: ThemeInput
) : ToggleTokens(input) {

    /** Palette tone at 30% alpha. */
    override val toggleOn = Color(input.palette.tone3().toULong()).copy(alpha = 0.3f).value.toLong()

    override val toggleOff = input.palette.tone3().toLong()

    override val toggleThumbOn = input.accents.accent2().toLong()

    override val toggleThumbOff = input.accents.accent1().toLong()
    override val toggleTrackOn = input.accents.accent1().toLong()
    override val toggleTrackOff = input.accents.accent2().toLong()

}
