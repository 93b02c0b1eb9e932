/*
 * Draws only the player's photo, centred in a full-width box 219dp tall, with no number, name or
 * position. The URL is chosen in the same order as in TopB: the sized player image, then the team
 * shield, then imageMainUrl. The first entry of players is required to exist.
 */
package variants

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import image.NetworkImage
import app.buttons.imageUrlForSize
import app.model.ImageSize2
import app.player.DetailPlayer
import app.squad.Player
import theme.ThemeMode
import theme.currentTheme

@Composable
fun TopC(detailPlayer: DetailPlayer) {
    // Throws when players is empty.
    val player: Player = detailPlayer.players[0]
    Box(modifier = Modifier.height(219.dp).fillMaxWidth()) {
        // Falls back to the team shield, then to the player's main image URL
        val playerImg = player.image
        // imageUrlForSize is called only when the image URL is non-empty; otherwise the raw shield
        // or main URL string is used unchanged.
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
        // The image fills the 219dp height and is centred horizontally, and a theme-matched
        // drawable shows both while it loads and if it fails.
        NetworkImage(
            imageUrl = playerImageMainUrl,
            contentDescription = detailPlayer.name,
            modifier = Modifier.align(Alignment.Center).fillMaxHeight(),
            placeholder = painterResource(id = if (currentTheme == ThemeMode.LIGHT) R.drawable.placeholder_player_ligth else R.drawable.placeholder_player_dark),
            error = painterResource(id = if (currentTheme == ThemeMode.LIGHT) R.drawable.placeholder_player_ligth else R.drawable.placeholder_player_dark)
        )
    }
}
