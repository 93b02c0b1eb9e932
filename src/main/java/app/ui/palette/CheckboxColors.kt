package app.ui.palette

import app.theme.ThemeInput
import designtokens.ChipTokens

/**
 * Maps theme semantic and palette colors onto [ChipTokens].
 */
internal class CheckboxColors(
    input: ThemeInput
) : ChipTokens(input) {

    /**
     * containerColor comes from semantic notice40, while contentColor comes from the palette.
     */
    override val containerColor = input.semantic.notice40.toLong()
    override val contentColor = input.palette.tone3().toLong()
    /** Checkbox checkmark. */
    val checkmark = input.palette.tone5().toLong()
}
