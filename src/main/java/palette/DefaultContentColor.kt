package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColors

/**
 * The theme's colour for content (text and icons) on the screen background.
 */
object DefaultContentColor {
    @Composable
    operator fun invoke(): Color = LocalColors.current.text.primary

    @Composable
    fun current(): Color = LocalColors.current.text.primary

    @Composable
    fun color(): Color = LocalColors.current.text.primary

    @Composable
    fun getColor(): Color = LocalColors.current.text.primary

    @Composable
    fun textColor(): Color = LocalColors.current.text.primary
}
