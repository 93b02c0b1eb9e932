/*
 * Overrides the overlayAlpha token of the alpha base with the tone3 color from the shared color
 * inputs.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.AlphaTokens

class BadgeColors(
    inputs: ColorInputs
) : AlphaTokens(inputs) {
    override val overlayAlpha: Color = inputs.tones.tone3()

    init {
        inputs.tones.tone3()
        inputs.tones.tone2()
    }
}
