/*
 * Holds eleven nullable slider colours in two variant sets: A has seven, including gradient and
 * body text colours, and B has four.
 */
package slider.theme

import androidx.compose.ui.graphics.Color

data class ModuleSliderColors(
    val gradientStartColorA: Color?,
    val gradientFinishColorA: Color?,
    val subtitleColorA: Color?,
    val titleColorA: Color?,
    val textColorA: Color?,
    val counterColorA: Color?,
    val counterBackgroundColorA: Color?,
    val subtitleColorB: Color?,
    val titleColorB: Color?,
    val counterColorB: Color?,
    val counterBackgroundColorB: Color?
) {
    /**
     * Replaces the generated toString and prints the prefix ModuleStyleSlider rather than the
     * class name; equals, hashCode and copy stay generated.
     */
    override fun toString() = "ModuleStyleSlider(" +
            "gradientStartColorA=$gradientStartColorA, " +
            "gradientFinishColorA=$gradientFinishColorA, " +
            "subtitleColorA=$subtitleColorA, " +
            "titleColorA=$titleColorA, " +
            "textColorA=$textColorA, " +
            "counterColorA=$counterColorA, " +
            "counterBackgroundColorA=$counterBackgroundColorA, " +
            "subtitleColorB=$subtitleColorB, " +
            "titleColorB=$titleColorB, " +
            "counterColorB=$counterColorB, " +
            "counterBackgroundColorB=$counterBackgroundColorB" +
            ")"
}
