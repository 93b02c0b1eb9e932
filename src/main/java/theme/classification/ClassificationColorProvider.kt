/*
 * Builds a classification colour scheme from the theme's colours and optional module overrides,
 * then provides it to a composable subtree. MakerClassificationColors reads LocalColors and the
 * footballStandingsFull overrides, picks the header fallback by tab, and installs the result in
 * LocalClassificationColors. ClassificationColorProvider wraps that call and reads the value back.
 * The provider must enclose any content that reads the scheme, or that content gets the all-null
 * default.
 */
package theme.classification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.data.ThemeColorMapper
import app.home.style.ThemeOverrides
import theme.LocalColors

/**
 * Outside any provider, readers get a scheme whose ten colours are all null.
 */
val LocalClassificationColors = compositionLocalOf { theme.classification.ClassificationColorScheme() }

@Composable
fun MakerClassificationColors(overridesColors: ThemeOverrides, tab:ClassificationTab? = null, content: @Composable () -> Unit) {
    val colors = LocalColors.current
    // When module or its footballStandingsFull is null, every overridable colour falls back to the
    // theme.
    val module = overridesColors.module
    // Only the team detail tab uses the button background as the header fallback
    val cv = if (tab == ClassificationTab.TEAM_DETAIL){
    // The two branches differ only in the header background fallback: with no override,
    // TEAM_DETAIL uses colors.button.background, while MATCH_CENTER or null uses
    // colors.colors.tertiary.
    ClassificationColorScheme(
        headerDividerColor = colors.accentColor,
        itemDividerColor = colors.colors.primary,
        legendBackgroundColor = ThemeColorMapper.getLegendBackground(colors),
        headerBackgroundColor = module?.footballStandingsFull?.backgroundColor?: colors.button.background,
        headerActiveBackgroundColor = module?.footballStandingsFull?.activeBackgroundColor ?: colors.elevation.borderColor,
        textColor = module?.footballStandingsFull?.textColor ?: colors.colors.secondary,
        activeTextColor = module?.footballStandingsFull?.activeTextColor ?: colors.elevation.focusColor,
        tableElementHeaderColor = colors.accentColor,
        legendElementColor =  colors.colors.secondary,
        classificationPeltaVioTitleColor = colors.button.text
    )
    }else{
    ClassificationColorScheme(
        headerDividerColor = colors.accentColor,
        itemDividerColor = colors.colors.primary,
        legendBackgroundColor = ThemeColorMapper.getLegendBackground(colors),
        headerBackgroundColor = module?.footballStandingsFull?.backgroundColor?: colors.colors.tertiary,
        headerActiveBackgroundColor = module?.footballStandingsFull?.activeBackgroundColor ?: colors.elevation.borderColor,
        textColor = module?.footballStandingsFull?.textColor ?: colors.colors.secondary,
        activeTextColor = module?.footballStandingsFull?.activeTextColor ?: colors.elevation.focusColor,
        tableElementHeaderColor = colors.accentColor,
        legendElementColor =  colors.colors.secondary,
        classificationPeltaVioTitleColor = colors.button.text
    )
    }
    // Content reads cv through LocalClassificationColors, and a nested provider replaces it for
    // its own subtree.
    CompositionLocalProvider(LocalClassificationColors provides cv) {
        content()
    }
}

/**
 * The classification colours as provided by the enclosing MakerClassificationColors, and the
 * forms the module screens call it in.
 */
object ClassificationColorProvider {
    val current: ClassificationColorScheme
        @Composable get() = LocalClassificationColors.current

    /**
     * Passes a null tab, so the header background falls back to the tertiary colour.
     */
    @Composable
    fun provide(overrides: ThemeOverrides, content: @Composable () -> Unit) =
        MakerClassificationColors(overrides, null, content)

    /**
     * Only TEAM_DETAIL changes the result, and MATCH_CENTER builds the same scheme as provide.
     */
    @Composable
    fun ProvideColors(overrides: ThemeOverrides, highlightColorKey: ClassificationTab?, content: @Composable () -> Unit) =
        MakerClassificationColors(overrides, highlightColorKey, content)
}
