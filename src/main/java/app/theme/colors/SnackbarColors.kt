/*
 * Maps the icon size tokens to tone colors: regular takes tone8, small and medium both take tone2,
 * and large takes tone6.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.inputs.ColorInputs
import designtokens.IconTokens

class SnackbarColors(
    inputs: ColorInputs
) : IconTokens(inputs) {
    override val regularIcon: Color = inputs.tones.tone8()
    override val smallIcon: Color = inputs.tones.tone2()
    /**
     * Small and medium share tone2, so those two icon sizes cannot be told apart by color.
     */
    override val mediumIcon: Color = inputs.tones.tone2()
    override val largeIcon: Color = inputs.tones.tone6()
    init {
        inputs.tones.tone4()
        inputs.tones.tone6()
        inputs.tones.tone3()
        inputs.tones.tone9()
        inputs.tones.tone2()
        inputs.tones.tone2()
        inputs.tones.tone6()
        inputs.tones.tone6()
    }
}
