/*
 * Overrides the three size tokens of the typography base class with palette tones eight, nine and
 * three, converted to Long at construction.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.TypographyTokens

/**
 * Maps theme palette colors onto [TypographyTokens].
 */
internal class TooltipColors(
    input: ThemeInput
) : TypographyTokens(input) {

    override val headlineSize = input.palette.tone8().toLong()
    override val bodySize = input.palette.tone9().toLong()
    override val captionSize = input.palette.tone3().toLong()
}
