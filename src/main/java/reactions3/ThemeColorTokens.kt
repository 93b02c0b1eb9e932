package reactions3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColors

/**
 * Text colours of the theme.
 */
object ThemeColorTokens {
    @Composable
    fun textColor(): Color = LocalColors.current.text.primary

    val textColor: Color
        @Composable get() = LocalColors.current.text.primary

    @Composable
    fun secondaryText(): Color = LocalColors.current.text.secondary

    val caption: Color
        @Composable get() = LocalColors.current.text.secondary
}
