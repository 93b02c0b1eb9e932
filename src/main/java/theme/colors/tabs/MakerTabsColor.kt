/*
 * Resolves tab colors by taking per-module list overrides first and theme colors second, then
 * provides them through LocalTabsColors. Only composables called inside content see the resolved
 * values; elsewhere they get the all-null default.
 */
package theme.colors.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import app.home.style.ThemeOverrides
import theme.LocalColors

val LocalTabsColors = compositionLocalOf {
        ModuleStyleTabs(
            backgroundColor = null,
            textColor = null,
            textActiveColor = null,
            tabActiveColor = null,
            tabDividerColor = null
        )
}

@Composable
fun MakerTabsColor(
    overrideColors: ThemeOverrides,
    content: @Composable () -> Unit
) {
    val colors = LocalColors.current

    // If modules or its list is null, the safe calls yield null and the theme color is used. The
    // divider color never reads an override.
    val moduleTheme = overrideColors.modules

    // Module overrides win; otherwise fall back to the theme colors
    val moduleTabsStyle = ModuleStyleTabs(
        backgroundColor = moduleTheme?.list?.tabBackgroundColor ?: colors.dimension.backgroundColor,
        textColor = moduleTheme?.list?.tabColor ?:  colors.theme.textColor,
        textActiveColor = moduleTheme?.list?.tabActiveColor ?: colors.theme.activeTextColor,
        tabActiveColor = moduleTheme?.list?.tabActiveHighlightColor ?: colors.theme.activeColor,
        tabDividerColor = colors.dimension.dividerColor
    )

    CompositionLocalProvider(
        LocalTabsColors provides moduleTabsStyle
    ) {
        content()
    }
}
