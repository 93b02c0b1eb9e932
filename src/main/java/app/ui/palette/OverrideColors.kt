package app.ui.palette

import app.home.style.ThemeOverrides
import app.theme.ThemeInput
import designtokens.OverrideTokens

/**
 * Maps theme palette and accent colors onto [OverrideTokens].
 *
 * The base color comes from the app background override when one is set,
 * otherwise from the palette.
 */
internal class OverrideColors(
    input: ThemeInput,
    overrideColors: ThemeOverrides,
) : OverrideTokens(input) {

    /**
     * Falls back to tone2 when app, its backgroundColor or that color's value is null. It is read
     * only at construction, so later override changes are not picked up.
     */
    override val overrideBase = overrideColors.app?.backgroundColor?.value?.toLong() ?: input.palette.tone2().toLong()
    override val overrideMedium = input.palette.tone3().toLong()
    override val overrideStrong = input.palette.tone8().toLong()
    override val overrideLight = input.palette.tone7().toLong()
    override val overrideAccent = input.accents.accent4().toLong()
    override val overrideSubtle = input.palette.tone3().toLong()
    /**
     * Same tone8 as overrideStrong.
     */
    val overrideSeparator = input.palette.tone8().toLong()
    override val overrideBorder = input.palette.tone10().toLong()
    override val overrideLabel = input.palette.tone6().toLong()
    override val overrideHint = input.palette.tone6().toLong()
}
