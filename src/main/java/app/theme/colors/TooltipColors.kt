/*
 * Draws the tooltip container, track and border from the positive status scale at 50, 10 and 80,
 * with label and icon both taking tone3.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.TooltipTokens

class TooltipColors(
    inputs: ColorInputs
) : TooltipTokens(inputs) {
    override val containerColor: Color = inputs.status.positive50
    override val labelColor: Color = inputs.tones.tone3()
    override val iconColor: Color = inputs.tones.tone3()
    override val trackColor: Color = inputs.status.positive10
    override val borderColor: Color = inputs.status.positive80
}
