/*
 * Overrides each of the nine icon tokens with a palette tone converted to Long at construction,
 * adding nothing of its own. Several states share a tone: selected and hover use tone1, disabled
 * and error use tone3, and pressed and success use tone8.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.IconColorTokens

/**
 * Maps theme palette colors onto [IconColorTokens].
 */
internal class IconColors(
    input: ThemeInput
) : IconColorTokens(input) {

    override val iconDefault = input.palette.tone5().toLong()
    override val iconSelected = input.palette.tone1().toLong()
    override val iconHover = input.palette.tone1().toLong()
    override val iconDisabled = input.palette.tone3().toLong()
    override val iconPressed = input.palette.tone8().toLong()
    override val iconFocus = input.palette.tone7().toLong()
    override val iconMuted = input.palette.tone9().toLong()
    override val iconError = input.palette.tone3().toLong()
    override val iconSuccess = input.palette.tone8().toLong()
}
