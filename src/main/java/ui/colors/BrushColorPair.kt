/*
 * Turns two stored Long color values into solid brushes. enabledBrush always returns the enabled
 * color and disabledBrush always returns the disabled color. Neither reads its Boolean argument.
 */
package ui.colors

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class BrushColorPair(
    val enabledColor: Long,
    val disabledColor: Long,

) : ClassificationColors {
    override fun enabledBrush(enabled: Boolean): Brush {
        // The Long is reinterpreted as ULong for Color's packed-value constructor, so it must
        // already hold a packed Compose color value.
        return SolidColor(Color(enabledColor.toULong()))
    }

    override fun disabledBrush(isSelected: Boolean): Brush {
        return SolidColor(Color(disabledColor.toULong()))
    }
}
