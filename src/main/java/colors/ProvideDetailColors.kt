/*
 * Resolves eight colours on each composition and installs them, repeated positionally, for every
 * reader of DetailColorsLocal below. Readers outside this provider get its all-null default.
 */
package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.home.style.ThemeOverrides
import app.styles.player.DetailColorsLocal
import app.styles.player.ModuleStyleDetailPlayer
import theme.LocalColors

/**
 * Provides the player detail header colours through DetailColorsLocal: the
 * layouts.footballHeaderPlayer overrides, each falling back to the current theme. The three header
 * variants get the same colours.
 */
@Composable
fun ProvideDetailColors(overrides: ThemeOverrides, content: @Composable () -> Unit) {
    val theme = LocalColors.current
    // This is null when layouts or footballHeaderPlayer is missing, and then every colour takes
    // its theme fallback.
    val header = overrides.layouts?.footballHeaderPlayer
    val link = header?.linkColor ?: theme.colors.primary()
    val name = header?.nameColor ?: theme.colors.title()
    val title = header?.titleColor ?: theme.colors.title()
    val number = header?.numberColor ?: theme.colors.primary()
    val social = header?.socialColor ?: theme.colors.title()
    val position = header?.positionColor ?: theme.colors.body()
    val statTitle = header?.statTitleColor ?: theme.colors.body()
    val statValue = header?.statValueColor ?: theme.colors.title()
    // Positional constructor: the eight values repeat three times in this exact order, so the
    // argument order must match the constructor's.
    val colors = ModuleStyleDetailPlayer(
        link, name, title, number, social, position, statTitle, statValue,
        link, name, title, number, social, position, statTitle, statValue,
        link, name, title, number, social, position, statTitle, statValue
    )
    // DetailColorsLocal is static, so a changed colour set recomposes all of the content below.
    CompositionLocalProvider(DetailColorsLocal provides colors, content = content)
}
