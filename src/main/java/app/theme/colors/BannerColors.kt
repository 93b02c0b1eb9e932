/*
 * Maps the button tokens to banner colors: the container takes the negative40 status color and the
 * content takes tone3.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.ButtonTokens

class BannerColors(
    inputs: ColorInputs
) : ButtonTokens(inputs) {
    override val containerColor: Color = inputs.status.negative40
    override val contentColor: Color = inputs.tones.tone3()

    init {
        inputs.tones.tone3()
    }
}
