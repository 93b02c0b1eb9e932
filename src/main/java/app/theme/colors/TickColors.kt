/*
 * Overrides the size token iconSize with the tone8 color from the shared inputs, read once at
 * construction.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.SizeTokens

class TickColors(
    inputs: ColorInputs
) : SizeTokens(inputs) {
    override val iconSize: Color = inputs.tones.tone8()

    init {
        inputs.tones.tone7()
        inputs.tones.tone10()
        inputs.tones.tone5()
    }
}
