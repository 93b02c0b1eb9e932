/*
 * Converts palette tones and accent colors from the theme input to Long values once, at
 * construction; seven properties override the base token class and seven are extra. Several share
 * a source: title and subtitle both use tone1, and action, pressed, focused and link all use
 * tone3, so changing one tone moves every value built from it.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.CardColorTokens

/**
 * Maps theme palette and accent colors onto [CardColorTokens].
 */
internal class CardColors(
    input: ThemeInput
) : CardColorTokens(input) {

    override val cardSurface = input.palette.tone5().toLong()
    val cardTitle = input.palette.tone1().toLong()
    val cardSubtitle = input.palette.tone1().toLong()
    /**
     * Border, shadow and content come from the accent set instead of the palette, and shadow and
     * content both read accent2.
     */
    override val cardBorder = input.accents.accent1().toLong()
    override val cardHeader = input.palette.tone10().toLong()
    val cardAction = input.palette.tone3().toLong()
    val cardActionPressed = input.palette.tone3().toLong()
    val cardActionFocused = input.palette.tone3().toLong()
    override val cardFooter = input.palette.tone8().toLong()
    override val cardShadow = input.accents.accent2().toLong()
    val cardLink = input.palette.tone3().toLong()
    val cardFooterVariant = input.palette.tone8().toLong()
    override val cardHighlight = input.palette.tone7().toLong()
    override val cardContent = input.accents.accent2().toLong()
}
