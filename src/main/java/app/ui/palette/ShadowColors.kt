/*
 * Fills iconSize and three extra size-named values with palette tones converted to Long at
 * construction, each from a different tone.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.SizeTokens

/**
 * Maps theme palette colors onto [SizeTokens].
 */
internal class ShadowColors(
    input: ThemeInput
) : SizeTokens(input) {

    override val iconSize = input.palette.tone6().toLong()
    val xsSize = input.palette.tone10().toLong()
    val xxlSize = input.palette.tone7().toLong()
    val minSize = input.palette.tone8().toLong()
}
