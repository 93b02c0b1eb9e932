package profile.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.home.style.ThemeOverrides
import app.theme.colors2.SemanticColors
import theme.Colors
import theme.LocalColors

/**
 * Outside ColorSchemeLocal.Provide every profile colour is null.
 */
val LocalProfileColor: ProvidableCompositionLocal<ModuleStyleProfile> = compositionLocalOf {
    ModuleStyleProfile(
        null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null,
    )
}

/**
 * The profile screens' colours from the theme: rows and dialogs on the screen background, the
 * log-in button in the primary button colours, white header text over the header image.
 */
fun profileColors(colors: Colors): ModuleStyleProfile = ModuleStyleProfile(
    backIconButtonColorGuest = Color.White,
    overImageHeaderTextColorGuest = Color.White,
    backgroundBoxButtonLogInColorGuest = colors.background,
    backgroundButtonLogInColorGuest = colors.chip.background,
    textButtonLogInColorGuest = colors.chip.text,
    rowBackgroundColorGuest = colors.background,
    rowTextColorGuest = colors.text.primary,
    rowArrowColorGuest = colors.text.secondary,
    backgroundInfoProfileColorFan = colors.colors.tertiary,
    infoNameTextColorFan = colors.text.primary,
    infoEmailTextColorFan = colors.text.secondary,
    rowBackgroundColorFan = colors.background,
    rowTextColorFan = colors.text.primary,
    rowArrowColorFan = colors.text.secondary,
    backgroundLogOutColor = colors.background,
    textLogOutColor = colors.text.primary,
    backgroundDeleteButtonColor = colors.background,
    textDeleteButtonColor = SemanticColors().negative50,
    backgroundDialogLogOutColor = colors.background,
    titleDialogColor = colors.text.primary,
    textContentDialogColor = colors.text.secondary,
    textButtonDialogConfirmColor = colors.colors.primary,
    textButtonDialogDismissColor = colors.text.secondary,
)

object ColorSchemeLocal {
    val current: ModuleStyleProfile
        @Composable get() = LocalProfileColor.current

    /**
     * Provides the profile colours of the current theme to [content]. The settings' overrides
     * carry no profile colours, so every screen variant takes the same theme colours.
     */
    @Composable
    fun Provide(overrides: ThemeOverrides, variant: ProfileScreenVariant, content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalProfileColor provides profileColors(LocalColors.current), content = content)
    }

    @Composable
    fun provides(overrides: ThemeOverrides, content: @Composable () -> Unit) =
        Provide(overrides, ProfileScreenVariant.PROFILE_SCREEN, content)
}
