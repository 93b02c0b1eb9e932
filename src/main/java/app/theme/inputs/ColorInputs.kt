package app.theme.inputs

import androidx.compose.ui.graphics.Color
import app.theme.ThemeInput
import app.theme.colors2.SemanticColors
import app.theme2.ColorScheme
import tokens.TokenMarker

/**
 * What the component colour classes (app.theme.colors) are built from: like [ThemeInput], but
 * the colours stay [Color]s. [tones] are the brand palette, [accents] the secondary one, lightest
 * first; [status] the semantic ramps.
 */
class ColorInputs(
    brand: ColorScheme,
    secondary: ColorScheme,
    val status: SemanticColors = SemanticColors(),
) : TokenMarker {
    val tones = Tones(brand)
    val accents = Accents(secondary)
    val effects = Effects

    class Tones(private val scheme: ColorScheme) {
        fun tone1() = scheme.getTone50()
        fun tone2() = scheme.getTone100()
        fun tone3() = scheme.getTone200()
        fun tone4() = scheme.getTone300()
        fun tone5() = scheme.getTone400()
        fun tone6() = scheme.getTone500()
        fun tone7() = scheme.getTone600()
        fun tone8() = scheme.getTone700()
        fun tone9() = scheme.getTone800()
        fun tone10() = scheme.getTone900()
    }

    class Accents(private val scheme: ColorScheme) {
        fun accent1() = scheme.getTone50()
        fun accent2() = scheme.getTone100()
        fun accent3() = scheme.getTone200()
        fun accent4() = scheme.getTone300()
        fun accent5() = scheme.getTone400()
        fun accent6() = scheme.getTone500()
        fun accent7() = scheme.getTone600()
        fun accent8() = scheme.getTone700()
        fun accent9() = scheme.getTone800()
        fun accent10() = scheme.getTone900()
    }

    /** Opacities in percent, the same as [ThemeInput.Opacity]. */
    object Effects {
        val disabled = ThemeInput.Opacity.disabledOpacity
    }
}
