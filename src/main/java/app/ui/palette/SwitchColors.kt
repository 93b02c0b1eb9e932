/*
 * Sets the base class's four icon overrides and eight switch values from palette tones converted
 * to Long at construction. Track and thumb get the same tone in each state, tone3 when checked and
 * tone4 when unchecked, so the two parts match in color within a state.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.IconTokens

/**
 * Maps theme palette colors onto [IconTokens].
 */
internal class SwitchColors(
    input: ThemeInput
) : IconTokens(input) {

    override val regularIcon = input.palette.tone1().toLong()
    val iconOutline = input.palette.tone5().toLong()
    override val smallIcon = input.palette.tone3().toLong()
    override val mediumIcon = input.palette.tone3().toLong()
    override val largeIcon = input.palette.tone4().toLong()
    val trackBorder = input.palette.tone4().toLong()
    val thumbBorder = input.palette.tone2().toLong()
    val trackDisabled = input.palette.tone5().toLong()

    val trackChecked = input.palette.tone3().toLong()

    val thumbChecked = input.palette.tone3().toLong()

    val trackUnchecked = input.palette.tone4().toLong()

    val thumbUnchecked = input.palette.tone4().toLong()
}
