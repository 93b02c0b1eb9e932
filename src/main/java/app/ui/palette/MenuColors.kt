package app.ui.palette

import app.theme.ThemeInput
import designtokens.ColorTokens

/**
 * Maps theme palette and accent colors onto [ColorTokens].
 */
internal class MenuColors(
    input: ThemeInput
) : ColorTokens(input) {

    override val surface = input.palette.tone8().toLong()
    override val secondary = input.palette.tone3().toLong()
    /**
     * Only primary comes from accents. Surface and secondary come from the palette.
     */
    override val primary = input.accents.accent2().toLong()
}
