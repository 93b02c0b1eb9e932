/*
 * Sets disabledOpacity to the inputs' effects.disabled value, and its type is inferred from that
 * value.
 */
package app.theme.colors

import app.theme.inputs.ColorInputs
import designtokens.OpacityTokens

class ThumbColors(
    inputs: ColorInputs
) : OpacityTokens(inputs) {
    override val disabledOpacity = inputs.effects.disabled
    init {
        inputs.status.notice20
    }
}
