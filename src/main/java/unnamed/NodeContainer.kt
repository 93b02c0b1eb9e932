package unnamed

import androidx.compose.ui.graphics.Color
import theme.Colors

/** The background of a stats card (a "node" on the stats screens): the theme's background. */
object NodeContainer {
    fun backgroundColor(colors: Colors): Color = colors.background
}
