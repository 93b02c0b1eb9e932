/*
 * Builds the slider colour set from the current theme plus any slider overrides, then exposes it
 * to a composable subtree through a composition local. Readers outside ProvideMakerSliderColor get
 * the default set, in which every colour is null.
 */
package slider.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.home.style.ThemeOverrides
import theme.Theme

/**
 * With compositionLocalOf, only composables that read this value recompose when a different set is
 * provided.
 */
val LocalSliderColors = compositionLocalOf {
    ModuleSliderColors(
        gradientStartColorA = null,
        gradientFinishColorA = null,
        subtitleColorA = null,
        titleColorA = null,
        textColorA = null,
        counterColorA = null,
        counterBackgroundColorA = null,
        subtitleColorB = null,
        titleColorB = null,
        counterColorB = null,
        counterBackgroundColorB = null
    )
}

@Composable
fun ProvideMakerSliderColor(overridesColors: ThemeOverrides, content: @Composable () -> Unit) {

    val colors = Theme.colors
    
    // A null modules or slider override makes each lookup below null, so every colour falls back
    // to its theme value.
    val sliderOverride = overridesColors.modules?.slider

    // One override feeds both variants: a set categoryColor becomes subtitleColorA and
    // subtitleColorB, while unset it falls back to card body text for A and primary text for B;
    // the gradient colours ignore overrides.
    val modulesFinalColors = ModuleSliderColors(
        gradientStartColorA = Color.Transparent,
        gradientFinishColorA = Color.Black.copy(alpha = .90f),
        subtitleColorA = sliderOverride?.categoryColor ?: colors.card.bodyText(),
        titleColorA = sliderOverride?.titleColor ?: colors.card.titleText(),
        textColorA = sliderOverride?.descriptionColor ?: colors.card.bodyText(),
        counterColorA = sliderOverride?.counterColor ?: colors.colorsOfBorder.content(),
        counterBackgroundColorA = sliderOverride?.counterBackgroundColor ?: colors.colorsOfBorder.background(),
        subtitleColorB = sliderOverride?.categoryColor ?: colors.colors.primaryText(),
        titleColorB = sliderOverride?.titleColor ?: colors.colors.primaryText(),
        counterColorB = sliderOverride?.counterColor ?: colors.colorsOfBorder.content(),
        counterBackgroundColorB = sliderOverride?.counterBackgroundColor ?: colors.colorsOfBorder.background()
    )

    // Only content inside this block sees the built set.
    CompositionLocalProvider(LocalSliderColors provides modulesFinalColors) {
        content()
    }
}
