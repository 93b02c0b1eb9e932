/*
 * Derives tab colors mostly from tone2 and uses alpha to separate the disabled and icon states,
 * with tone3 and tone4 used elsewhere.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.TabTokens

class TabColors(
    inputs: ColorInputs
) : TabTokens(inputs) {
    override val containerColor: Color = inputs.tones.tone2()
    /**
     * Disabled keeps tone2's RGB at alpha 0.2. The icon below uses 0.6, so icons are three times
     * as opaque as disabled tabs.
     */
    override val disabledColor: Color = inputs.tones.tone2().copy(alpha = 0.2f)
    override val contentColor: Color = inputs.tones.tone2()
    override val iconColor: Color = inputs.tones.tone2().copy(alpha = 0.6f)
    override val borderColor: Color = inputs.tones.tone3()
    override val labelColor: Color = inputs.tones.tone4()
    override val selectedColor: Color = inputs.tones.tone3()

    init {
        inputs.tones.tone2().copy(alpha = 0.4f)
        inputs.tones.tone2().copy(alpha = 0.8f)
        inputs.tones.tone4()
    }
}
