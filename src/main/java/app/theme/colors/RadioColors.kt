/*
 * Maps the radius tokens to accent colors, each read once at construction: small takes accent4,
 * medium accent2, large accent10 and full accent5.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.RadiusTokens

class RadioColors(
    inputs: ColorInputs
) : RadiusTokens(inputs) {

    override val smallRadius: Color = inputs.accents.accent4()
    override val mediumRadius: Color = inputs.accents.accent2()
    override val largeRadius: Color = inputs.accents.accent10()
    override val fullRadius: Color = inputs.accents.accent5()
    init {
        inputs.accents.accent3()
    }
}
