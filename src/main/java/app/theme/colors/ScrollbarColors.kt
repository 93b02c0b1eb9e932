/*
 * Maps the base color roles to scrollbar colors: surface and secondary come from tones 1 and 2,
 * and primary comes from accent10.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.ColorTokens

class ScrollbarColors(
    inputs: ColorInputs
) : ColorTokens(inputs) {
    override val surface: Color = inputs.tones.tone1()
    override val secondary: Color = inputs.tones.tone2()
    override val primary: Color = inputs.accents.accent10()
}
