package indicators2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.home.style.ThemeOverrides
import com.google.android.gms.internal.ads.sz0
import theme.LocalColors

// CompositionLocal for providing indicator colors into the composition tree; defaults to an item without colors
val LocalIndicatorColors = compositionLocalOf { ModuleStyleIndicatorItem(null, null, null, null, null, null) }

/**
 * Purpose:
 * Declarative provider of indicator colors based on module style and override theme.
 * How it works:
 * Builds ModuleStyleIndicatorItem from slider-specific overrides with the theme colors as fallback,
 * or from the overrides and theme colors for other styles,
 * then supplies it via LocalIndicatorColors for consumer components.
 */
@Composable
fun MakerIndicatorsColor(
    overrideColors: ThemeOverrides,
    style: IndicatorStyle? = null,
    content: @Composable () -> Unit
) {
    // HERO and null both fall through to else.
    val indicatorColors = when (style) {
        IndicatorStyle.SLIDER -> {
            val colors = LocalColors.current
            val slider = overrideColors.modules?.slider
            val interactionColors = colors.interaction

            // One slider override fills both variants, so a set paginationActiveColor colors A and
            // B alike. Each variant falls back to its own theme color only when that override is
            // null.
            ModuleStyleIndicatorItem(
                filledIndicatorVariantAColor = slider?.paginationActiveColor ?: interactionColors.indicatorFilledA,
                filledIndicatorBgVariantAColor = slider?.paginationActiveBackgroundColor ?: interactionColors.indicatorFilledBackgroundA,
                emptyIndicatorVariantAColor = slider?.paginationColor ?: interactionColors.indicatorEmptyA,
                filledIndicatorVariantBColor = slider?.paginationActiveColor ?: interactionColors.indicatorFilledB,
                filledIndicatorBgVariantBColor = slider?.paginationActiveBackgroundColor ?: interactionColors.indicatorFilledBackgroundB,
                emptyIndicatorVariantBColor = slider?.paginationColor ?: interactionColors.indicatorEmptyB,
            )
        }
        else -> {
            val colors = LocalColors.current
            sz0.h(overrideColors, colors)
        }
    }

    // Readers below this point get these colors. Outside any provider they get the all-null
    // default item.
    CompositionLocalProvider(
        LocalIndicatorColors provides indicatorColors,
        content = content
    )
}
