/*
 * Gives the filled button its container, content and icon colors from the accent palette, and its
 * border, focus and hover colors from tones.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.FilledButtonTokens

class FilledButtonColors(
    inputs: ColorInputs
) : FilledButtonTokens(inputs) {
    override val containerColor: Color = inputs.accents.accent7()
    override val contentColor: Color = inputs.accents.accent3()
    override val iconColor: Color = inputs.accents.accent9()
    override val borderColor: Color = inputs.tones.tone3()
    override val focusColor: Color = inputs.tones.tone8()
    override val hoverColor: Color = inputs.tones.tone3()
    /**
     * Pressed takes accent8 rather than the container's accent7, so the two states read from
     * different accent entries.
     */
    override val pressedColor: Color = inputs.accents.accent8()

    init {
        inputs.accents.accent8()
    }
}
