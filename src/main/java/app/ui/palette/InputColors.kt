/*
 * Builds five input token overrides at construction: fill, error and hint come from semantic
 * colors, while border and focused both come from palette tone3, each converted to Long.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.InputTokens

/**
 * Maps theme semantic and palette colors onto [InputTokens].
 */
internal class InputColors(
    input: ThemeInput
) : InputTokens(input) {

    override val inputFill = input.semantic.positive40.toLong()
    override val inputBorder = input.palette.tone3().toLong()
    override val inputFocused = input.palette.tone3().toLong()
    override val inputError = input.semantic.positive10.toLong()
    override val inputHint = input.semantic.notice10.toLong()
}
