/*
 * Overrides the three shadow tokens with semantic colors converted to Long at construction; the
 * medium and large values both use negative10.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.ShadowTokens

/**
 * Maps theme semantic colors onto [ShadowTokens].
 */
internal class LinkColors(
    input: ThemeInput
) : ShadowTokens(input) {

    override val smallShadow = input.semantic.negative40.toLong()
    override val mediumShadow = input.semantic.negative10.toLong()
    override val largeShadow = input.semantic.negative10.toLong()
}
