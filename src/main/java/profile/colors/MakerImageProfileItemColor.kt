/*
 * Chooses the background and text colors for the profile image by screen and passes them to the
 * wrapped content through a composition local. Only the sports-alliance screen gets its own pair.
 * Every other screen, including a null screen, uses the border colors of the current theme.
 */
package profile.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.home.sportsAllianceColor
import app.home.style.ThemeOverrides
import theme.LocalColors

/**
 * Read outside any provider, this gives a style whose two colors are both null.
 */
val LocalImageProfileColor = compositionLocalOf {
    ModuleStyleImageProfile(null, null)
}

@Composable
fun provideColors(
    overridesColors: ThemeOverrides,
    screen: ProfileScreen? = null,
    content: @Composable () -> Unit
) {
    val colors = LocalColors.current

    val imageProfileStyle = when (screen) {
        ProfileScreen.PROFILE_SCREEN_SPORTS_ALLIANCE -> ModuleStyleImageProfile(
            backgroundImageProfileColor = Color(0xFF3DF4B4),
            imageProfileTextColor = colors.sportsAllianceColor()
        )
        else -> ModuleStyleImageProfile(
            backgroundImageProfileColor = colors.borders.background,
            imageProfileTextColor = colors.borders.text
        )
    }

    CompositionLocalProvider(
        LocalImageProfileColor provides imageProfileStyle,
    ) {
        content()
    }
}
