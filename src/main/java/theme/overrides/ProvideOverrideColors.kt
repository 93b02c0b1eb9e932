package theme.overrides

import androidx.compose.runtime.Composable
import app.home.style.ThemeOverrides
import theme.colors.tabs.MakerTabsColor

/**
 * Gives the tab rows in [content] their colours: the module list overrides where set, else the theme's.
 */
@Composable
fun provideOverrideColors(overrideColors: ThemeOverrides, content: @Composable () -> Unit) =
    MakerTabsColor(overrideColors, content)

@Composable
@JvmName("provideOverrideColorsOf")
fun ThemeOverrides.provideOverrideColors(content: @Composable () -> Unit) = MakerTabsColor(this, content)
