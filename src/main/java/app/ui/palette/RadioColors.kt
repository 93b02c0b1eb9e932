/*
 * Overrides the base class's containerColor and contentColor with palette tones two and six,
 * converted to Long at construction.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.CardTokens

/**
 * Maps theme palette colors onto [CardTokens].
 */
internal class RadioColors(
    input: ThemeInput
) : CardTokens(input) {

    override val containerColor = input.palette.tone2().toLong()
    override val contentColor = input.palette.tone6().toLong()
}
