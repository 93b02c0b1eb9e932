/*
 * Assigns palette tones, converted to Long at construction, to the four level overrides and two
 * extra control values; controlBorder shares tone2 with level2, and controlFocus shares tone1 with
 * level3.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.ElevationTokens

/**
 * Maps theme palette colors onto [ElevationTokens].
 */
internal class ControlColors(
    input: ThemeInput
) : ElevationTokens(input) {

    override val level0 = input.palette.tone3().toLong()
    override val level1 = input.palette.tone9().toLong()
    override val level2 = input.palette.tone2().toLong()
    override val level3 = input.palette.tone1().toLong()

    val controlBorder = input.palette.tone2().toLong()

    val controlFocus = input.palette.tone1().toLong()
}
