package app.ui.palette

import app.theme.ThemeInput
import designtokens.ButtonTokens

/**
 * Maps theme semantic and palette colors onto [ButtonTokens].
 */
internal class DialogColors(
    input: ThemeInput
) : ButtonTokens(input) {

    override val containerColor = input.semantic.negative40.toLong()

    override val contentColor = input.palette.tone3().toLong()

    /**
     * Same tone3 as contentColor. Each is read separately.
     */
    val dialogDivider = input.palette.tone3().toLong()
}
