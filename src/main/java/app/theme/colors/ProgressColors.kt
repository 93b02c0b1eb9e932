/*
 * Fills the motion duration tokens with colors: short and medium come from the states palette and
 * long comes from tone3.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.MotionTokens

class ProgressColors(
    inputs: ColorInputs
) : MotionTokens(inputs) {
    override val shortDuration: Color = inputs.states.state4()
    override val mediumDuration: Color = inputs.states.state1()
    override val longDuration: Color = inputs.tones.tone3()

}
