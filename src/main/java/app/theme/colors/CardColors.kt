/*
 * Builds card colors from the shared inputs and lets a theme override replace only the container
 * color. Every other state color comes straight from the tone and accent palettes.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.home.style.ThemeOverrides
import app.theme.inputs.ColorInputs
import designtokens.CardColorTokens

class CardColors(
    inputs: ColorInputs,
    overrideColors: ThemeOverrides,
) : CardColorTokens(inputs) {
    /**
     * Falls back to tone9 when either the app override or its backgroundColor is null, so without
     * an override the container matches selectedColor.
     */
    override val containerColor: Color =
        overrideColors.app?.backgroundColor ?: inputs.tones.tone9()
    override val labelColor: Color = inputs.tones.tone2()
    override val iconColor: Color = inputs.tones.tone1()
    override val borderColor: Color = inputs.tones.tone7()
    override val focusColor: Color = inputs.accents.accent7()
    override val hoverColor: Color = inputs.tones.tone2()
    override val pressedColor: Color = inputs.tones.tone4()
    override val disabledColor: Color = inputs.tones.tone4()
    override val selectedColor: Color = inputs.tones.tone9()

    init {
        inputs.tones.tone1()
    }
}
