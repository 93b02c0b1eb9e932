/*
 * Returns the light shield placeholder for the light theme and the dark one for any other theme
 * mode.
 */
package app.fenbevik

import androidx.compose.runtime.Composable
import com.weldaria.maker.common.R
import theme.LocalCurrentTheme
import theme.ThemeMode

@Composable
fun getPlaceholderShieldByTheme(): Int {
    return when (LocalCurrentTheme.current) {
        ThemeMode.LIGHT -> R.drawable.placeholder_shield_light
        else -> R.drawable.placeholder_shield_dark
    }
}
