package app.theme

import androidx.compose.ui.graphics.Color
import app.theme.colors2.SemanticColors
import app.theme2.ColorScheme
import tokens.TokenMarker

/**
 * What the palette classes (app.ui.palette) are built from. Colours are handed over packed
 * ([Color.value] bits as a Long), the form the design tokens hold: [palette] gives the ten tones
 * of the brand palette, [accents] those of the secondary palette, lightest first.
 */
class ThemeInput(
    brand: ColorScheme,
    secondary: ColorScheme,
    semanticColors: SemanticColors = SemanticColors(),
) : TokenMarker {
    val palette = Palette(brand)
    val accents = Accents(secondary)
    val semantic = Semantic(semanticColors)
    val opacity = Opacity
    val motion = Motion

    class Palette(private val scheme: ColorScheme) {
        fun tone1() = scheme.getTone50().packed()
        fun tone2() = scheme.getTone100().packed()
        fun tone3() = scheme.getTone200().packed()
        fun tone4() = scheme.getTone300().packed()
        fun tone5() = scheme.getTone400().packed()
        fun tone6() = scheme.getTone500().packed()
        fun tone7() = scheme.getTone600().packed()
        fun tone8() = scheme.getTone700().packed()
        fun tone9() = scheme.getTone800().packed()
        fun tone10() = scheme.getTone900().packed()
    }

    class Accents(private val scheme: ColorScheme) {
        fun accent1() = scheme.getTone50().packed()
        fun accent2() = scheme.getTone100().packed()
        fun accent3() = scheme.getTone200().packed()
        fun accent4() = scheme.getTone300().packed()
        fun accent6() = scheme.getTone500().packed()
        fun accent7() = scheme.getTone600().packed()
        fun accent10() = scheme.getTone900().packed()
    }

    /** The semantic ramps, packed; [secondaryOpacity] is a percentage like [Opacity]'s. */
    class Semantic(colors: SemanticColors) {
        val positive10 = colors.positive10.packed()
        val positive40 = colors.positive40.packed()
        val notice10 = colors.notice10.packed()
        val notice40 = colors.notice40.packed()
        val negative10 = colors.negative10.packed()
        val negative40 = colors.negative40.packed()
        val secondaryOpacity = 60L
    }

    /** Opacities in percent. */
    object Opacity {
        val disabledOpacity = 38L
    }

    /** Animation durations in milliseconds. */
    object Motion {
        fun shortDuration() = 150L
        fun mediumDuration() = 300L
    }
}

private fun Color.packed(): Long = value.toLong()
