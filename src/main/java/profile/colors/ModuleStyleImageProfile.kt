/*
 * Holds the nullable background and text colors for the profile image.
 */
package profile.colors

import androidx.compose.ui.graphics.Color

data class ModuleStyleImageProfile(

    val backgroundImageProfileColor: Color?,
    val imageProfileTextColor: Color?
)
