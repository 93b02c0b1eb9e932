/*
 * Builds the top-bar colour set for a subtree and publishes it through a composition local. Each
 * slot takes the override when present, otherwise a colour read from LocalColors, and content then
 * reads the result through LocalTopBarColors.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.home.style.ThemeOverrides
import theme.LocalColors

/**
 * Readers with no enclosing MakerTopBarColor get this default, in which all five colours are null.
 */
val LocalTopBarColors = compositionLocalOf { ModuleStyleTopBar(null,null,null,null,null) }

@Composable
fun MakerTopBarColor(overrideColors: ThemeOverrides, content: @Composable () -> Unit) {
    val colors = LocalColors.current
    val global = colors.dimension
    val globalColors = colors.colors

    // Each override falls back to the theme's color when absent
    val bar = ModuleStyleTopBar(
        iconColor = overrideColors.app?.topBar?.iconColor ?: globalColors.primary(),
        textColor = overrideColors.app?.topBar?.textColor ?: colors.button.text(),
        backgroundColor = overrideColors.app?.topBar?.backgroundColor ?: global.background(),
        borderBottomColor = overrideColors.app?.topBar?.borderBottomColor ?: global.border(),
        arrowColor = overrideColors.app?.topBar?.arrowColor ?: globalColors.primary()
    )

    // Only composables inside content see bar, and readers elsewhere keep the enclosing value.
    CompositionLocalProvider(LocalTopBarColors provides bar, content = content)
}
