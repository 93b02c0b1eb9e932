/*
 * Fills the base class's innerWidth and outerWidth, plus onContainer, with palette tones converted
 * to Long at construction.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.BorderTokens

/**
 * Maps theme palette colors onto [BorderTokens].
 */
internal class ContainerColors(
    input: ThemeInput
) : BorderTokens(input) {

    override val innerWidth = input.palette.tone3().toLong()

    override val outerWidth = input.palette.tone2().toLong()

    val onContainer = input.palette.tone2().toLong()
}
