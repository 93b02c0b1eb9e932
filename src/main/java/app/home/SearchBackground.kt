package app.home

import androidx.compose.ui.graphics.Color
import theme.Colors

/**
 * Background of the search screen: the theme's screen background.
 */
fun searchBackground(colors: Colors): Color = colors.background
