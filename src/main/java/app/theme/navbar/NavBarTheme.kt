/*
 * Builds the navigation-bar colors for a subtree of the composition and exposes them through
 * LocalNavBarColors. ProvideNavBarColors takes each color from the override's app.navBar when that
 * color is set, and otherwise from the current Theme colors. It then provides the result to
 * content. A reader with no provider above it gets the all-null default.
 */
package app.theme.navbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.home.style.ThemeOverrides
import theme.Theme

/**
 * The default factory runs only when no provider is above the reader, so in that case every field
 * reads null.
 */
val LocalNavBarColors: ProvidableCompositionLocal<ModuleStyleNavBar> = compositionLocalOf(
    defaultFactory = {
        ModuleStyleNavBar(
            backgroundColor = null,
            navBackgroundColorActive = null,
            navIconColor = null,
            navIconColorActive = null,
            navTextColor = null,
            navTextColorActive = null,
            activeHomeIconBgSolid3 = null
        )
    }
)

@Composable
fun ProvideNavBarColors(
    overrideColors: ThemeOverrides,
    content: @Composable () -> Unit
) {
    val themeStyle = Theme.colors
    // Each field falls back on its own. If app or navBar is null, all seven come from the theme.
    // If only navIconColor is set, just that one is overridden. activeHomeIconBgSolid3 reads from
    // navBgLogo.
    val navBarColors = ModuleStyleNavBar(
            backgroundColor = overrideColors.app?.navBar?.backgroundColor ?: themeStyle.surface.background(),
            navBackgroundColorActive = overrideColors.app?.navBar?.navBackgroundColorActive ?: themeStyle.surface.backgroundActive(),
            navIconColor = overrideColors.app?.navBar?.navIconColor ?: themeStyle.surface.icon(),
            navIconColorActive = overrideColors.app?.navBar?.navIconColorActive ?: themeStyle.surface.iconActive(),
            navTextColor = overrideColors.app?.navBar?.navTextColor ?: themeStyle.surface.text(),
            navTextColorActive = overrideColors.app?.navBar?.navTextColorActive ?: themeStyle.surface.textActive(),

            activeHomeIconBgSolid3 = overrideColors.app?.navBar?.navBgLogo ?: themeStyle.borders.bg3(),
    )

    // compositionLocalOf compares values structurally by default. A rebuilt but equal data-class
    // value therefore causes no recomposition of readers; only a changed color does.
    CompositionLocalProvider(
        LocalNavBarColors provides navBarColors
    ) {
        content()
    }
}
