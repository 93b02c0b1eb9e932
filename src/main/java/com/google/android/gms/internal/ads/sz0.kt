/*
 * Builds the colour set of pagination indicators for variants A and B. A hero override, when set,
 * applies to both variants alike. For example, a set paginationColor gives A and B the same empty
 * colour, while the theme's defaults keep them apart.
 */
package com.google.android.gms.internal.ads

import app.home.style.ThemeOverrides
import indicators2.ModuleStyleIndicatorItem
import theme.Colors

/**
 * Indicator colours the minifier moved here: the hero's pagination overrides, else the theme's.
 */
object sz0 {
    @JvmStatic
    fun h(overrideColors: ThemeOverrides, colors: Colors): ModuleStyleIndicatorItem {
        // A null modules or hero leaves this null, so every indicator colour falls back to the
        // theme.
        val hero = overrideColors.modules?.hero
        // Read once so the six fallbacks below all share the theme's interaction colours.
        val interaction = colors.interaction
        return ModuleStyleIndicatorItem(
            filledIndicatorVariantAColor = hero?.paginationActiveColor ?: interaction.indicatorFilledA,
            filledIndicatorBgVariantAColor = hero?.paginationActiveBackgroundColor ?: interaction.indicatorFilledBackgroundA,
            emptyIndicatorVariantAColor = hero?.paginationColor ?: interaction.indicatorEmptyA,
            filledIndicatorVariantBColor = hero?.paginationActiveColor ?: interaction.indicatorFilledB,
            filledIndicatorBgVariantBColor = hero?.paginationActiveBackgroundColor ?: interaction.indicatorFilledBackgroundB,
            emptyIndicatorVariantBColor = hero?.paginationColor ?: interaction.indicatorEmptyB,
        )
    }
}
