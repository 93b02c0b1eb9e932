package app.data

import androidx.compose.ui.graphics.Color
import theme.Colors

/**
 * Card and legend colours taken from the theme colours.
 */
object ThemeColorMapper {
    fun cardColor(colors: Colors): Color = colors.colors.tertiary

    fun cardBackground(colors: Colors): Color = colors.colors.tertiary

    fun getLegendBackground(colors: Colors): Color = colors.colors.tertiary
}
