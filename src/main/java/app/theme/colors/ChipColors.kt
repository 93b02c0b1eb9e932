/*
 * Fills elevation levels 0 to 3 with tone colors. The levels do not follow tone order: level1
 * takes tone5 and level2 takes tone4.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.ElevationTokens

class ChipColors(
    inputs: ColorInputs
) : ElevationTokens(inputs) {
    override val level0: Color = inputs.tones.tone2()
    override val level1: Color = inputs.tones.tone5()
    override val level2: Color = inputs.tones.tone4()
    override val level3: Color = inputs.tones.tone3()

    init {
        inputs.tones.tone3()
        inputs.tones.tone4()
    }
}
