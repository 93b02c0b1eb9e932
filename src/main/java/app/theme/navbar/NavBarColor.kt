package app.theme.navbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object NavBarColor {
    /**
     * The colours ProvideNavBarColors sets; outside it every colour is null.
     */
    @JvmStatic
    val colors @Composable get() = LocalNavBarColors.current
}

/**
 * A colour the theme leaves unset (null) becomes [Color.Unspecified], so the component's own
 * default applies.
 */
fun Color?.orDefault(): Color = this ?: Color.Unspecified
