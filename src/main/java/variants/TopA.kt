/*
 * Renders a player detail header from a DetailPlayer. TopA places a text column in a 285dp box,
 * showing a title, an optional full name, a position and a shirt number, and puts RightImage in a
 * 218dp square at the bottom end. RightImage chooses an image URL from the first player, loads it
 * with Coil using a placeholder that depends on the theme, and lays a background-coloured gradient
 * over it. Both functions read the first entry of detailPlayer.players, so that list must not be
 * empty. Text colours come from PlayerColor.detailPlayer and are force-unwrapped.
 */
package variants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.model.ImageSize2
import app.styles.player.PlayerColor
import allplayers.getPlayerPosition
import com.weldaria.maker.common.R
import coil.compose.AsyncImage
import app.player.DetailPlayer
import theme.ThemeMode
import theme.colors
import theme.currentTheme
import theme.spacings
import theme.typography

@Composable
fun RightImage(detailPlayer: DetailPlayer) {
    // first() throws if players is empty, and everything below reads only this first player.
    val firstPlayer = detailPlayer.players.first()
    // Prefer the player's own image, then the nested image, then the main image URL
    val backgroundUrl = when {
        // Both image branches ask imageUrlForSize for the LARGE size, while imageMainUrl is used
        // as it stands.
        firstPlayer.image.url.isNotEmpty() -> firstPlayer
            .image.imageUrlForSize(ImageSize2.LARGE)
        else -> {
            // Reached only when the player's own image URL is empty; a null playerName falls
            // through to the main image URL.
            val first = firstPlayer.playerName?.image.let { image ->
                if (image != null && image.url.isNotEmpty()) image.imageUrlForSize(ImageSize2.LARGE)
                else firstPlayer.imageMainUrl
            }
            first
        }
    }
    // The positional arguments are model, content description, modifier, placeholder and error
    // painter, so the same themed drawable shows while loading and when loading fails. The player
    // name serves as the content description.
    AsyncImage(
        backgroundUrl,
        detailPlayer.name,
        Modifier.fillMaxSize(),
        painterResource(
            when (currentTheme) {
                // Only LIGHT picks placeholder_player_ligth, and every other ThemeMode gets the
                // dark drawable.
                ThemeMode.LIGHT -> R.drawable.placeholder_player_ligth
                else -> R.drawable.placeholder_player_dark
            }
        ),
        painterResource(
            when (currentTheme) {
                ThemeMode.LIGHT -> R.drawable.placeholder_player_ligth
                else -> R.drawable.placeholder_player_dark
            }
        ),
    )
    // Emitted after the image in the same parent, so it paints on top of it. startY 600 lies below
    // endY 450, so the fade runs upward: the colour is solid from 600px down and fully transparent
    // from 450px up, both measured in pixels rather than dp.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        colors.background().primary(),
                        Color.Transparent,
                    ), startY = 600f, endY = 450f
                )
            )
    )
}


@Composable
fun TopA(detailPlayer: DetailPlayer) {
    // The Center alignment applies to the column, while the image box overrides it with its own
    // BottomEnd alignment.
    Box(
        Modifier
            .height(285.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(Modifier.padding(start = spacings.medium), verticalArrangement = Arrangement.Top) {
            // The nickname is the title when present, with the full name shown below it
            val nickname = detailPlayer.nickname
            val title =
                if (nickname.isNullOrEmpty()) detailPlayer.name
                else nickname
            // The !! throws if headerANameColor is null, so that colour must be set before this
            // header composes. maxLines 1 with Ellipsis keeps a long title to one line within
            // 250dp.
            Text(
                text = title, modifier = Modifier
                    .width(250.dp)
                    .padding(top = spacings.f, end = spacings.medium), color = PlayerColor.detailPlayer.headerANameColor!!,
                overflow = TextOverflow.Ellipsis, maxLines = 1,
                style = typography.title
            )

            // Shown only when the nickname took the title, so the name never appears twice, and
            // here it may wrap to two lines.
            if (!nickname.isNullOrEmpty()) {
                Text(
                    text = detailPlayer.name, modifier = Modifier
                        .width(250.dp)
                        .padding(top = spacings.extraSmall, end = spacings.medium),
                    style = typography.body,
                    color = PlayerColor.detailPlayer.headerANameColor!!, overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            val players = detailPlayer.players
            // players[0] is the same entry RightImage reads, so the position and the image always
            // describe the same player.
            Text(
                text = getPlayerPosition(players[0]),
                modifier = Modifier
                    .padding(top = spacings.medium)
                    .fillMaxWidth(),
                color = PlayerColor.detailPlayer.headerAPositionColor!!,
                style = typography.body
            )

            // -1 and 0 mean the player has no shirt number
            val shirtNumber = detailPlayer.players[0].shirtNumber
            // For example, shirtNumber 7 renders "7", while -1 or 0 render an empty string in the
            // number40 style.
            Text(
                text = when {
                    shirtNumber == -1 -> ""
                    shirtNumber == 0 -> ""
                    else -> shirtNumber.toString()
                },
                modifier = Modifier.fillMaxWidth(),
                color = PlayerColor.detailPlayer.headerANumberColor!!,
                style = typography.number40
            )
        }

        Box(
            Modifier
                .align(Alignment.BottomEnd)
                .width(218.dp)
                .height(218.dp),
            contentAlignment = Alignment.Center
        ) {
            RightImage(detailPlayer)
        }
    }
}
