/*
 * Reads every navigation color from the tone palette: container and label share tone2, icon,
 * border and focus share tone6, and hover takes tone3.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.NavigationTokens

class NavigationColors(
    inputs: ColorInputs
) : NavigationTokens(inputs) {
    override val containerColor: Color = inputs.tones.tone2()
    override val labelColor: Color = inputs.tones.tone2()
    override val iconColor: Color = inputs.tones.tone6()
    override val borderColor: Color = inputs.tones.tone6()
    override val focusColor: Color = inputs.tones.tone6()
    /**
     * Changing tone6 in the inputs moves icon, border and focus together, while hover follows only
     * tone3.
     */
    override val hoverColor: Color = inputs.tones.tone3()

    init {
        inputs.tones.tone10()
        inputs.tones.tone10()
        inputs.tones.tone6()
        inputs.tones.tone2()
    }
}
