/*
 * Turns palette tones into Long values once, at construction: six override the base chip tokens
 * and four more are added. Tones repeat across roles, such as tone3 for selected and label and
 * tone10 for background and divider, so one tone change affects each role built from it.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.ChipColorTokens

/**
 * Maps theme palette colors onto [ChipColorTokens].
 */
internal class ChipColors(
    input: ThemeInput
) : ChipColorTokens(input) {

    override val chipSelected = input.palette.tone3().toLong()
    override val chipLabel = input.palette.tone3().toLong()
    override val chipIcon = input.palette.tone4().toLong()
    override val chipBorder = input.palette.tone4().toLong()
    override val chipBackground = input.palette.tone10().toLong()
    override val chipDisabled = input.palette.tone2().toLong()

    val chipBorderColor = input.palette.tone2().toLong()

    val chipShadow = input.palette.tone7().toLong()

    val chipShadowElevated = input.palette.tone7().toLong()

    val chipDivider = input.palette.tone10().toLong()
}
