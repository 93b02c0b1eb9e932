/*
 * Builds the search module's colors from the current theme colors. It hands them to a composable
 * subtree through LocalSearchColors, which SearchColor.searchColors reads back. Outside such a
 * provider, the local yields an instance with every color null.
 */
package styles.theme.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.style.TitleColorMapper.titleColor
import app.home.searchBackground
import app.home.style.ThemeOverrides
import theme.LocalColors

val LocalSearchColors: ProvidableCompositionLocal<ModuleStyleSearch> = compositionLocalOf {
    ModuleStyleSearch(null, null, null, null, null, null)
}

@Composable
fun ProvideMakerSearchColors(
    overridesColors: ThemeOverrides,
    content: @Composable () -> Unit
) {
    val colors = LocalColors.current
    // Title and name text share titleColor. Date and tag share the theme background.
    val moduleColors = ModuleStyleSearch(
        searchBgColor = searchBackground(colors),
        titleBgColor = titleColor(colors),
        dateColor = colors.background,
        tagColor = colors.background,
        playerBgColor = colors.colors.tertiary,
        nameTextColor = titleColor(colors)
    )

    CompositionLocalProvider(LocalSearchColors provides moduleColors) {
        content()
    }
}
