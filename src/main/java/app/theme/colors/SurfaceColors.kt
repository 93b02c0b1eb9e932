/*
 * Builds surface colors from a translucent tone8 container, a tone3 label, and accent colors for
 * the icon, border, focus and hover.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.SurfaceTokens

class SurfaceColors(
    inputs: ColorInputs
) : SurfaceTokens(inputs) {
    /**
     * copy keeps tone8's RGB and sets alpha to 0.3, which makes the container 30 percent opaque.
     */
    override val containerColor: Color = inputs.tones.tone8().copy(alpha = 0.3f)
    override val labelColor: Color = inputs.tones.tone3()
    override val iconColor: Color = inputs.accents.accent10()
    override val borderColor: Color = inputs.accents.accent4()
    override val focusColor: Color = inputs.accents.accent4()
    override val hoverColor: Color = inputs.accents.accent3()
}
