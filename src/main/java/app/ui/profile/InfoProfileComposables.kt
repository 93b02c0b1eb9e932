/*
 * Draws a fan profile header: a full-width padded row holding an avatar, then a column with the
 * user's full name and email. InfoProfileSection lays out the row and hands each text line to
 * TextInfo, which picks its color by whether the line is the name. Every color is read from
 * ProfileColor.colors with non-null assertions, so a missing color throws when composed.
 */
package app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components2.ProfileImageDrawer
import app.user2.FanUser
import profile.colors.provideColors
import profile.colors.ProfileColor
import profile.colors.ProfileScreen
import theme.getColorsOverrides
import theme.getTypography

@Composable
fun InfoProfileSection(fanUser: FanUser, mode: ProfileScreen? = null) {

    val currentColors = ProfileColor.colors

    Row(
        modifier = Modifier
            .background(color = currentColors.backgroundInfoProfileColorFan!!)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Only the avatar sits inside provideColors with the theme overrides and optional mode;
        // the text column reads colors outside it.
        provideColors(
            overridesColors = getColorsOverrides(),
            screen = mode
        ) {
            ProfileImageDrawer(
                text = fanUser.name.getOrNull(0)?.toString().orEmpty(),
                imageUrl = fanUser.avatar,
            )
        }

        Column(
            modifier = Modifier.padding(top = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Name and surname are joined by one space, so an empty surname leaves a trailing
            // space.
            TextInfo(text = "${fanUser.name} ${fanUser.surname}", style = getTypography().subtitle1, isName = true)
            TextInfo(text = fanUser.email, style = getTypography().body1, isName = false)
        }
    }
}

@Composable
fun TextInfo(text: String, style: TextStyle, isName: Boolean) {

    // A null color in the chosen branch throws a NullPointerException.
    val colorLocal = if (isName) ProfileColor.colors.infoNameTextColorFan!! else ProfileColor.colors.infoEmailTextColorFan!!

    // One line with an ellipsis, so a long name or email is cut off instead of wrapping.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = colorLocal,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}
