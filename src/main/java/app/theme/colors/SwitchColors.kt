/*
 * Supplies every switch color from tones except the border, which takes accent7. All colors are
 * read once when the object is built.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.SwitchTokens

class SwitchColors(
    inputs: ColorInputs
) : SwitchTokens(inputs) {
    override val containerColor: Color = inputs.tones.tone3()
    override val labelColor: Color = inputs.tones.tone3()
    override val iconColor: Color = inputs.tones.tone8()
    override val trackColor: Color = inputs.tones.tone2()
    override val thumbColor: Color = inputs.tones.tone1()
    override val indicatorColor: Color = inputs.tones.tone7()
    override val borderColor: Color = inputs.accents.accent7()
    override val selectedColor: Color = inputs.tones.tone2()
    /**
     * Disabled shares tone1 with the thumb, and selected shares tone2 with the track.
     */
    override val disabledColor: Color = inputs.tones.tone1()
}
