/*
 * Maps the border width tokens to colors: innerWidth takes tone3 and outerWidth takes tone2 from
 * the shared inputs.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.BorderTokens

class IconButtonColors(
    inputs: ColorInputs
) : BorderTokens(inputs) {
    override val innerWidth: Color = inputs.tones.tone3()
    override val outerWidth: Color = inputs.tones.tone2()

    init {
        inputs.tones.tone2()
    }
}
