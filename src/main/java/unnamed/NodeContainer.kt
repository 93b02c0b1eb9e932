package unnamed

import androidx.compose.ui.graphics.Color
import theme.Colors

/** The background of a stats card (a "node" on the stats screens): the theme's background. */
object NodeContainer {
    fun backgroundColor(colors: Colors): Color = colors.background

    /** The background of a label drawn over a card, such as the video play badge. */
    fun labelBackground(colors: Colors): Color = colors.background
}
