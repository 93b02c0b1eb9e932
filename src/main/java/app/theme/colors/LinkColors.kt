/*
 * Overrides the card tokens for links with a tone3 container and tone8 content, both read at
 * construction.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.CardTokens

class LinkColors(
    inputs: ColorInputs
) : CardTokens(inputs) {
    override val containerColor: Color = inputs.tones.tone3()
    override val contentColor: Color = inputs.tones.tone8()
}
