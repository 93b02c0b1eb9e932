/*
 * Provides composable getters that read the profile and profile-image styles from their
 * composition locals.
 */
package profile.colors

import androidx.compose.runtime.Composable

object ProfileColor {
    val colors: ModuleStyleProfile
        @Composable
        get() = LocalProfileColor.current

    val imageProfileColor: ModuleStyleImageProfile
        @Composable
        get() = LocalImageProfileColor.current
}
