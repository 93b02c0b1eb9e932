/*
 * Builds list item colors with the label, focus and pressed states drawn from accents, and the
 * container, icon, border and hover drawn from tones.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.ListItemTokens

class ListItemColors(
    inputs: ColorInputs
) : ListItemTokens(inputs) {
    override val containerColor: Color = inputs.tones.tone3()
    override val labelColor: Color = inputs.accents.accent1()
    override val iconColor: Color = inputs.tones.tone4()
    override val borderColor: Color = inputs.tones.tone1()
    /**
     * Focus and pressed both take accent7, so the two states share one color.
     */
    override val focusColor: Color = inputs.accents.accent7()
    override val hoverColor: Color = inputs.tones.tone7()
    override val pressedColor: Color = inputs.accents.accent7()

    init {
        inputs.tones.tone2()
        inputs.tones.tone2()
        inputs.tones.tone9()
        inputs.tones.tone8()
        inputs.tones.tone2()
        inputs.tones.tone2()
        inputs.tones.tone1()
    }
}
