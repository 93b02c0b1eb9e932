/*
 * Sets two spacing tokens as colors: small takes tone7 and large takes accent6.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.SpacingTokens

class SliderColors(
    inputs: ColorInputs
) : SpacingTokens(inputs) {
    override val smallSpacing: Color = inputs.tones.tone7()
    /**
     * Its type is inferred from accent6(), so it must stay a subtype of the overridden property's
     * type.
     */
    override val largeSpacing = inputs.accents.accent6()
    init {
        inputs.accents.accent6()
        inputs.accents.accent6().copy(alpha = 0.3f)
        inputs.accents.accent10()
        inputs.tones.tone6()
        inputs.tones.tone10().copy(alpha = 0.3f)
        inputs.tones.tone10()
    }
}
