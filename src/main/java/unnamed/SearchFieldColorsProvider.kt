package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColors

/**
 * Text colours of the theme for search fields and the texts beside them.
 */
object SearchFieldColorsProvider {
    @Composable
    fun textColor(): Color = LocalColors.current.text.primary

    @Composable
    fun contentColor(): Color = LocalColors.current.text.primary

    @Composable
    fun color(): Color = LocalColors.current.text.primary

    @Composable
    fun secondaryTextColor(): Color = LocalColors.current.text.secondary
}
