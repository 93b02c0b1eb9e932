/*
 * Draws the profile screen for a signed-out user. It shows a 240dp header with an image, a
 * gradient, a back button and a welcome message, and below it a band holding a log-in button. The
 * view model is read only for its session config, which supplies the image and an optional login
 * message. Both navigation actions go back to the caller through onBack and onClickLogIn. Every
 * guest color from ProfileColor is force-unwrapped, so a null value throws while composing.
 */
package app.profile.composables

import app.fenbevik.loadImage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.weldaria.maker.core.ui.profile.ui.profile.sportsalliance.ProfileSportsAllianceViewModel
import com.lfp.rac.R
import profile.colors.ProfileColor
import theme.Theme
import theme.shapes

@Composable
fun ProfileNotLoggedScreen(
    viewModel: ProfileSportsAllianceViewModel,
    onBack: () -> Unit,
    onClickLogIn: () -> Unit
) {

    // The whole column scrolls, so the 240dp header and 96dp button band stay reachable when they
    // exceed the screen height.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // Children of this Box stack in declaration order, so the image, gradient, back button and
        // message each draw over the ones before.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp),
        ) {
            // A null loginImage is passed as an empty string, and Crop trims the image to fill the
            // header.
            loadImage(
                viewModel.session.config.loginImage ?: "",
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(16f / 9),
                contentScale = ContentScale.Crop,
                placeholder = R.drawable.placeholder_login_sa
            )
            // Fades from transparent at the top to a dark opaque color at the bottom, placing the
            // bottom-aligned message over a dark area.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color(0xFF101316))
                        )
                    )
            )
            // Declared after the image and gradient, so it draws above them in the top-start
            // corner.
            IconButton(onClick = { onBack() }) {
                Icon(painterResource(id = R.drawable.ic_arrow_back), tint = Color.White, contentDescription = null)
            }

            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomStart,
            ) {
                // loginMessage is used only when hasMessageLogin is true. A false flag, a null
                // message or an empty message all fall back to proleague_welcome. For example, a
                // true flag with "" gives "" from orEmpty, which ifEmpty then swaps for the
                // resource string.
                val text = viewModel.session.config.run {
                    if (hasMessageLogin) {
                        loginMessage
                    } else {
                        null
                    }
                }.orEmpty().ifEmpty { stringResource(id = R.string.proleague_welcome) }
                // Capped at two lines with an ellipsis so long messages stay inside the header.
                Text(
                    text = text,
                    style = Theme.typography.body1,
                    color = ProfileColor.colors.overImageHeaderTextColorGuest!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier
                        .padding(
                            start = Theme.spacings.medium,
                            end = Theme.spacings.medium,
                            bottom = Theme.spacings.large
                        ),
                )
            }
        }

        // 24dp of vertical padding on each side plus the 48dp button height gives exactly 96dp, so
        // the button fills the band's height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .background(ProfileColor.colors.backgroundBoxButtonLogInColorGuest!!)
        ) {
            // Zero default elevation keeps the button flat against the band behind it.
            Button(
                onClick = onClickLogIn,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .height(48.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(Theme.currentTheme.shapes.medium),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ProfileColor.colors.backgroundButtonLogInColorGuest!!,
                    contentColor = ProfileColor.colors.textButtonLogInColorGuest!!
                )
            ) {
                Text(
                    text = stringResource(id = R.string.profile_login),
                    style = Theme.typography.body2,
                )
            }
        }
    }
}
