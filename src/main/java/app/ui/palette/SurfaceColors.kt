/*
 * Fills seven surface token overrides and an extra errorContainer with accent colors and palette
 * tones converted to Long at construction. Background and outline share palette tone3, and error
 * and errorContainer share accent3, so each pair stays equal.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.SurfaceTokens

/**
 * Maps theme accent and palette colors onto [SurfaceTokens].
 */
internal class SurfaceColors(
    input: ThemeInput
) : SurfaceTokens(input) {

    override val primary = input.accents.accent2().toLong()

    override val secondary = input.accents.accent6().toLong()

    override val tertiary = input.accents.accent10().toLong()

    override val background = input.palette.tone3().toLong()

    override val surface = input.palette.tone8().toLong()

    val errorContainer = input.accents.accent3().toLong()

    override val outline = input.palette.tone3().toLong()

    override val error = input.accents.accent3().toLong()
}
