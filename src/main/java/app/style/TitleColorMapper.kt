package app.style

import androidx.compose.ui.graphics.Color
import theme.Colors

/**
 * Title colour taken from the theme colours.
 */
object TitleColorMapper {
    fun titleColor(colors: Colors): Color = colors.colors.title
}
