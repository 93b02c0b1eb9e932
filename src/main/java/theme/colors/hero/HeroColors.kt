/*
 * Builds the hero module's pagination colours from the modules.hero overrides and the theme in
 * LocalColors, and provides them to the content.
 */
package theme.colors.hero

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.home.style.ThemeOverrides
import theme.LocalColors
import app.home.style.HeroColors as HeroStyle

/**
 * Pagination colours of the hero module: the config's hero overrides, each falling back on its own
 * to the theme colour.
 */
object HeroColors {
    /**
     * Outside provide, readers get a HeroStyle built with three nulls, so they need their own
     * fallback.
     */
    val LocalHeroColors = compositionLocalOf { HeroStyle(null, null, null) }

    @Composable
    fun provide(overrideColors: ThemeOverrides, content: @Composable () -> Unit) {
        val colors = LocalColors.current
        val hero = overrideColors.modules?.hero
        // The fallbacks are the brand colour for the active background, the main text colour
        // (button.text) for the active dot, and the secondary text colour for the others.
        CompositionLocalProvider(
            LocalHeroColors provides HeroStyle(
                paginationActiveBackgroundColor = hero?.paginationActiveBackgroundColor ?: colors.primary,
                paginationActiveColor = hero?.paginationActiveColor ?: colors.button.text,
                paginationColor = hero?.paginationColor ?: colors.text.secondary,
            ),
            content = content
        )
    }
}
