/*
 * Assigns the shadow tokens from mixed palettes: the small and medium shadows come from the
 * negative status scale and the large shadow from tone3.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.ShadowTokens

class DividerColors(
    inputs: ColorInputs
) : ShadowTokens(inputs) {
    override val smallShadow: Color = inputs.status.negative50
    override val largeShadow: Color = inputs.tones.tone3()
    override val mediumShadow: Color = inputs.status.negative10

    init {
        inputs.tones.tone3()
    }
}
