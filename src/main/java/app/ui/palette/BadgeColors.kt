/*
 * Reads three palette tones from the theme input once, at construction, and stores each as a Long,
 * overriding overlayAlpha and adding two badge values.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.AlphaTokens

/**
 * Maps theme palette colors onto [AlphaTokens].
 */
internal class BadgeColors(
    input: ThemeInput
) : AlphaTokens(input) {

    val badgeText = input.palette.tone2().toLong()

    override val overlayAlpha = input.palette.tone3().toLong()

    val badgeBorder = input.palette.tone3().toLong()
}
