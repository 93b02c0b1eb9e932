/*
 * Draws the profile screen for a guest as one scrolling column: a 240dp header image with a dark
 * gradient and a two-line title, a 96dp band holding a full-width log-in button, a spacer, then
 * ProfileDrawer. The composable keeps no state of its own except the scroll position. Taps on the
 * button and on drawer entries go to the lambdas the caller passes in.
 */
package app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.fenbevik.loadImage
import com.weldaria.maker.core.ui.profile.ui.profile.ProfileViewModel
import com.lfp.rac.R
import profile.colors.ProfileColor
import theme.objectStyle
import theme.spacings
import theme.typography

@Composable
fun ProfileNotLoggedScreen(
  image: String,
  text: String,
  model: ProfileViewModel = hiltViewModel(),
  onBack: () -> Unit,
  onClickLogIn: () -> Unit,
  onClickEditProfile: () -> Unit,
  onClickRalriVel: () -> Unit,
  onClickInterests: () -> Unit,
  onClickFavourites: () -> Unit
) {
  // verticalScroll lets content taller than the screen scroll, and rememberScrollState keeps the
  // offset across recompositions.
  Column(
    Modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top
  ) {
    Box(
      Modifier
        .fillMaxWidth()
        .height(240.dp)
    ) {
      // ContentScale.Crop scales the image to cover the whole 240dp header and clips what
      // overflows, so the header keeps its height whatever the image's shape.
      loadImage(
        url = image,
        modifier = Modifier
          .fillMaxSize()
          .aspectRatio(16 / 9f),
        contentScale = ContentScale.Crop, placeholder = R.drawable.placeholder_login
      )
      // matchParentSize sizes the overlay to the header without growing it. The gradient stays
      // transparent down to y = 150px and then darkens toward 90% black at the bottom, where the
      // title sits.
      Box(
        Modifier
          .matchParentSize()
          .background(
            brush = Brush.verticalGradient(
              colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.9f)),
              startY = 150f
            )
          )
      )
      Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomStart
      ) {
        // An empty string falls back to the welcomeClub resource. A blank string such as " " is
        // not empty, so it is shown as is.
        val textCard = text.ifEmpty { stringResource(R.string.welcomeClub) }
        // ProfileColor.colors.overImageHeaderTextColorGuest must be set, because the !! throws when it is null.
        Text(
          textCard,
          modifier = Modifier.padding(
            start = spacings.horizontalPadding,
            end = spacings.horizontalPadding,
            bottom = spacings.bottom
          ),
          color = ProfileColor.colors.overImageHeaderTextColorGuest!!,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = typography.title
        )
      }
    }
    // The band colour is also force-unwrapped, so backgroundBoxButtonLogInColorGuest must be
    // non-null, like the button colours below.
    Box(
      Modifier
        .fillMaxWidth()
        .height(96.dp)
        .background(ProfileColor.colors.backgroundBoxButtonLogInColorGuest!!)
    ) {
      // 24dp of vertical padding on each side plus the 48dp height adds up to exactly 96dp, which
      // fills the band. Zero elevation keeps the button flat on it.
      Button(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 24.dp)
          .height(48.dp),
        colors = ButtonDefaults.buttonColors(
          backgroundColor = ProfileColor.colors.backgroundButtonLogInColorGuest!!,
          contentColor = ProfileColor.colors.textButtonLogInColorGuest!!
        ),
        elevation = ButtonDefaults.elevation(
          defaultElevation = 0.dp
        ),
        shape = RoundedCornerShape(objectStyle.button.cornerRadius()),
        onClick = onClickLogIn,
        content = {
          Row {
            Text(
              text = stringResource(R.string.logIn),
              modifier = Modifier.padding(8.dp)
            )
          }
        }
      )
    }
    Spacer(Modifier.height(spacings.medium))
    // Arguments are positional, so their order must match ProfileDrawer's parameters. The same
    // view model instance is passed on.
    ProfileDrawer(
      onClickEditProfile,
      onClickRalriVel,
      onClickInterests,
      onClickFavourites,
      model
    )
  }
}
