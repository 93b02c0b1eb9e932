package app.home

import androidx.compose.ui.graphics.Color
import theme.Colors

/**
 * Text colour on the sports alliance profile's image background: the theme's title colour.
 */
fun Colors.sportsAllianceColor(): Color = colors.title
