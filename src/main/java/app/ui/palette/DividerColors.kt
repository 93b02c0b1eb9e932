/*
 * Passes two values through from the theme's opacity and semantic groups without any Long
 * conversion, one of them overriding disabledOpacity.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.OpacityTokens

/**
 * Maps theme opacity values onto [OpacityTokens].
 */
internal class DividerColors(
    input: ThemeInput
) : OpacityTokens(input) {

    override val disabledOpacity = input.opacity.disabledOpacity

    val divider = input.semantic.secondaryOpacity
}
