/*
 * Maps the chip tokens for the toolbar: the container takes the notice50 status color and the
 * content takes tone5.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.ChipTokens

class ToolbarColors(
    inputs: ColorInputs
) : ChipTokens(inputs) {
    override val containerColor: Color = inputs.status.notice50
    override val contentColor: Color = inputs.tones.tone5()

    init {
        inputs.tones.tone5()
    }
}
