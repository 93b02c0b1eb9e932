/*
 * Fills the four radius overrides of the base class and an extra link value with accent colors
 * converted to Long at construction, each from a different accent.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.RadiusTokens

/**
 * Maps theme accent colors onto [RadiusTokens].
 */
internal class TextColors(
    input: ThemeInput
) : RadiusTokens(input) {

    override val smallRadius = input.accents.accent1().toLong()

    override val mediumRadius = input.accents.accent4().toLong()

    override val largeRadius = input.accents.accent2().toLong()

    val link = input.accents.accent6().toLong()

    override val fullRadius = input.accents.accent7().toLong()
}
