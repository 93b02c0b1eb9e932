/*
 * Sets menu colors mostly from the accent palette; only the icon is drawn from tones, as tone3.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.MenuTokens

class MenuColors(
    inputs: ColorInputs
) : MenuTokens(inputs) {
    override val containerColor: Color = inputs.accents.accent10()
    override val labelColor: Color = (inputs.accents.accent4())
    override val iconColor: Color = inputs.tones.tone3()
    override val borderColor: Color = inputs.accents.accent2()
    /**
     * Focus reuses accent4, the label's entry, so these two properties hold the same color.
     */
    override val focusColor: Color = inputs.accents.accent4()

    init {
        inputs.accents.accent3()
        inputs.accents.accent7()
        inputs.accents.accent6()
        inputs.accents.accent3()
        inputs.tones.tone3()
    }
}
