/*
 * Draws a player header for a DetailPlayer from its first entry in players. A 204dp block stacks a
 * 112dp primary-coloured band, which holds the shirt number, under a 172dp circular photo centred
 * in the block. Below it come a one-line position label, a one-line title and, only when a
 * nickname exists, the full name as a second line. The photo URL, the title and the optional name
 * line are all chosen from whichever of the player's fields are non-empty. The composable requires
 * players to be non-empty, and the three header colours on PlayerColor.detailPlayer to be
 * non-null, because it reads them with !!.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import image.NetworkImage
import allplayers.getPlayerPosition
import app.buttons.imageUrlForSize
import app.model.ImageSize2
import app.styles.player.PlayerColor
import app.player.DetailPlayer
import app.squad.Player
import theme.ThemeMode
import theme.colors
import theme.currentTheme
import theme.spacings
import theme.typography

@Composable
fun TopB(detailPlayer: DetailPlayer) {
    // Indexing throws if players is empty, so callers must pass at least one player.
    val player: Player = detailPlayer.players[0]
    Column(verticalArrangement = Arrangement.Top) {
        // The 172dp circle is centred in this 204dp box, so it spans 16dp to 188dp vertically and
        // crosses the lower edge of the 112dp band.
        Box(modifier = Modifier.height(204.dp).fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .height(112.dp)
                    .fillMaxWidth()
                    .background(colors.primary)
            ) {
                val numero: Int = player.shirtNumber
                // A shirt number of -1 or 0 prints nothing, while 7 prints "7"; the Text still
                // lays out with its padding either way.
                val num: String =
                    if ((numero == -1) || (numero == 0)) "" else numero.toString()
                // The number keeps the band's top-start position, so the circle drawn after it
                // paints over any part they share.
                Text(
                    text = num,
                    modifier = Modifier.padding(spacings.medium),
                    color = PlayerColor.detailPlayer.headerBNumberColor!!,
                    style = typography.number40,
                )
            }
            // RoundedCornerShape(100) takes a percentage, and 100 percent rounds a square into a
            // circle; the clip also trims the photo to it.
            Box(
                modifier = Modifier
                    .size(172.dp)
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(100))
                    .background(colors.content.tertiary)
            ) {
                // Falls back to the team shield, then to the player's main image URL
                val playerImg = player.image
                // An empty player.image URL skips imageUrlForSize, so that call only ever receives
                // an image that has a URL.
                val playerImageMainUrl = if (playerImg.url.isNotEmpty()) {
                    imageUrlForSize(playerImg, ImageSize2.LARGE)
                } else {
                    val teamShield = detailPlayer.teamShield
                    if (teamShield.isNotEmpty()) {
                        teamShield
                    } else {
                        player.imageMainUrl
                    }
                }
                // The same theme-matched drawable serves as both placeholder and error image, so a
                // slow load and a failed load look alike.
                NetworkImage(
                    imageUrl = playerImageMainUrl,
                    contentDescription = detailPlayer.name,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(id = if (currentTheme == ThemeMode.LIGHT) R.drawable.placeholder_player_ligth else R.drawable.placeholder_player_dark),
                    error = painterResource(id = if (currentTheme == ThemeMode.LIGHT) R.drawable.placeholder_player_ligth else R.drawable.placeholder_player_dark)
                )
            }
        }
        val posicionTexto = getPlayerPosition(player)
        Text(
            text = posicionTexto,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = spacings.medium,
                    vertical = 0.dp,
                ),
            color = PlayerColor.detailPlayer.headerBPositionColor!!,
            style = typography.positionStyle,
            maxLines = 1,
        )
        // A null nickname becomes "", so the title check and the second-line check below treat
        // null and blank the same way.
        val nombreTexto = detailPlayer.nickname ?: ""
        val title = if (nombreTexto.isNotEmpty()) {
            nombreTexto
        } else {
            detailPlayer.name
        }
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = spacings.medium,
                    vertical = 0.dp,
                ),
            color = PlayerColor.detailPlayer.headerBNameColor!!,
            style = typography.nameStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The full name appears here only when the title showed the nickname, so the name is never
        // printed twice.
        if (nombreTexto.isNotEmpty()) {
            // A fixed 250dp width with up to two lines lets a long legal name wrap once before it
            // is ellipsized.
            Text(
                text = detailPlayer.name,
                modifier = Modifier
                    .width(250.dp)
                    .padding(
                        start = spacings.medium,
                        top = spacings.small,
                        end = spacings.medium,
                        bottom = 0.dp,
                    ),
                color = PlayerColor.detailPlayer.headerBNameColor!!,
                style = typography.positionStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
