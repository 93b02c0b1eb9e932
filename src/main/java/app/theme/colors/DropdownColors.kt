/*
 * Maps the typography size tokens to tone colors: headline takes tone7, body takes tone9 and
 * caption takes tone3.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.TypographyTokens

class DropdownColors(
    inputs: ColorInputs
) : TypographyTokens(inputs) {
    override val headlineSize: Color = inputs.tones.tone7()
    override val bodySize: Color = inputs.tones.tone9()
    override val captionSize: Color = inputs.tones.tone3()
}
