/*
 * Draws a clickable player card 156 dp wide and 283 dp tall, built as a Column with an image area
 * on top and an info area below. The top area is 206 dp high and holds the player picture. The
 * bottom area is 100 dp high and shows the position, the team shield and the display name. Both
 * image loads pick their placeholder drawable from currentTheme. A tap sends the player and the
 * view model's search query to onClick.
 */
package belvotix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.fenbevik.loadImage
import com.weldaria.maker.football.ui.belvotix.BelvoTixViewModel
import app.squad.Player as Player2
import app.styles.player.PlayerColor
import com.weldaria.maker.common.R
import theme.Theme
import theme.ThemeMode
import theme.currentTheme
import theme.spacings
import theme.typography

@Composable
fun CompetitionPlayerCardB(
    player: Player2,
    onClick: (Player2, String) -> Unit,
    viewModel: BelvoTixViewModel,
) {
    // Read once here so the card's horizontal padding follows the active theme's spacing scale.
    val spacings = Theme.spacings
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = spacings.size20)
            .width(156.dp)
            .height(283.dp)
            .clickable {
                // The query is read when the tap happens, not at composition, so the callback gets
                // whatever text is current at the moment of the click.
                onClick(player, viewModel.getSearchQuery())
            },
    ) {
        ShowTopViewB(player)

        ShowBottomViewB(player)
    }
}

@Composable
fun ShowBottomViewB(player: Player2) {
    // With 8 dp of padding top and bottom, this 100 dp section leaves 84 dp for the position line
    // and the shield-and-name row.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
    ) {
        // The position is kept to one line, and longer text is cut with an ellipsis so it cannot
        // push the row below down.
        Text(
            text = player.position.singularName,
            modifier = Modifier.fillMaxWidth(),
            color = PlayerColor.listPlayer.cardBPositionColor!!,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.positionStyle,
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.Start
            ),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Any theme mode other than LIGHT falls back to the dark shield drawable.
            val placeholderRes =
                if (currentTheme == ThemeMode.LIGHT) R.drawable.placeholder_shield_light else
                    R.drawable.placeholder_shield_dark

            // Fit keeps the shield's aspect ratio inside the fixed 40 by 40 dp square, so wide and
            // tall crests both stay whole.
            loadImage(
                url = player.teamShieldUrl,
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp),
                contentScale = ContentScale.Fit,
                placeholder = placeholderRes
            )

            // The nickname wins unless it is empty; for example, an empty nickname shows name
            // instead. The text wraps to at most two lines before the ellipsis.
            Text(
                text = player.nickname.ifEmpty { player.name },
                modifier = Modifier.fillMaxWidth(),
                color = PlayerColor.listPlayer.cardBNameColor!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.nameStyle,
            )
        }
    }
}

@Composable
fun ShowTopViewB(player: Player2) {
    Box(
        modifier = Modifier
            .height(206.dp)
            .fillMaxWidth()
    ) {
        // This is the same light-or-dark choice as the shield, here for the player picture
        // placeholder.
        val placeholderRes =
            if (currentTheme == ThemeMode.LIGHT) R.drawable.placeholder_player_ligth else
                R.drawable.placeholder_player_dark

        // The image fills the 206 dp box less a top gap of spacings.size30 and is anchored to the
        // bottom centre of the box.
        loadImage(
            url = player.image.url,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = spacings.size30)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.Fit,
            placeholder = placeholderRes
        )
    }
}
