/*
 * Draws one player as a tappable card 156 dp wide, with a 3:4 photo on top and a text block below
 * holding the position, an optional shirt number and the display name. The photo URL is picked
 * from three sources in a fixed order. The loading and error images are the same theme-based
 * drawable, so a failed load looks the same as one still in progress. The card keeps no state of
 * its own and only passes the same player back through onPlayerClick.
 */
package player.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.match.ui.getDisplayName
import app.model.ImageSize2
import app.squad.Player as Player2
import app.styles.player.PlayerColor
import allplayers.getPlayerPosition
import image.NetworkImage
import theme.ThemeMode
import theme.getCurrentTheme
import theme.getSpacings
import theme.getTypography

@Composable
fun PlayerCard(
    player: Player2,
    onPlayerClick: (Player2) -> Unit,
) {
    // Because clickable comes after padding in the chain, only the 156 dp content reacts to taps,
    // not the medium padding on either side.
    Column(
        modifier = Modifier
            .padding(horizontal = getSpacings().medium)
            .width(156.dp)
            .clickable { onPlayerClick(player) },
        verticalArrangement = Arrangement.Top,
    ) {
        // For example, if the player's own url is empty but playerName has an image url, the card
        // gets the LARGE size of the playerName image. If both are empty, imageMainUrl is used as
        // is, with no size selection.
        val imageUrl =
            when {
                player.image.url.isNotEmpty() -> player.image.imageUrlForSize(ImageSize2.LARGE)
                // Reached only when the player's own image url is empty. A missing playerName falls
                // through to imageMainUrl.
                player.playerName?.image?.url?.isNotEmpty() == true ->
                    player.playerName
                        .image
                        .imageUrlForSize(ImageSize2.LARGE)
                else -> player.imageMainUrl
            }
        // At a full width of 156 dp, a 3:4 ratio gives a 208 dp tall image. Crop with TopCenter
        // keeps the top of the picture when the source has a different ratio.
        NetworkImage(
            imageUrl = imageUrl,
            contentDescription = player.getDisplayName(),
            modifier = Modifier.fillMaxWidth().aspectRatio(3f / 4f),
            placeholder =
                painterResource(
                    if (getCurrentTheme() == ThemeMode.LIGHT) {
                        // The light theme gets the ligth drawable, and every other ThemeMode gets
                        // the dark one. The error branch below repeats the same choice.
                        com.weldaria.maker.common.R.drawable.placeholder_player_ligth
                    } else {
                        com.weldaria.maker.common.R.drawable.placeholder_player_dark
                    },
                ),
            error =
                painterResource(
                    if (getCurrentTheme() == ThemeMode.LIGHT) {
                        com.weldaria.maker.common.R.drawable.placeholder_player_ligth
                    } else {
                        com.weldaria.maker.common.R.drawable.placeholder_player_dark
                    },
                ),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(horizontal = getSpacings().medium, vertical = getSpacings().medium),
            verticalArrangement = Arrangement.Top,
        ) {
            // The position is cut to one line with an ellipsis. Its color is read with !!, so
            // cardBPositionColor must be set before the card composes, and the same holds for the
            // number and name colors.
            Text(
                modifier = Modifier.padding(bottom = getSpacings().small),
                text = getPlayerPosition(player),
                color = PlayerColor.listPlayer.cardBPositionColor!!,
                overflow = TextOverflow.Ellipsis,
                style = getTypography().positionStyle,
                maxLines = 1,
            )
            // The number and the name sit side by side, starting at the start edge.
            Row(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
            ) {
                // Both -1 and 0 hide the number, so a value of 7 shows "7" before the name, while
                // 0 leaves only the name.
                if (player.shirtNumber != -1 && player.shirtNumber != 0) {
                    Text(
                        modifier = Modifier.padding(end = getSpacings().medium, bottom = getSpacings().small),
                        text = player.shirtNumber.toString(),
                        color = PlayerColor.listPlayer.cardBNumberColor!!,
                        style = getTypography().number30,
                    )
                }
                // The name is centered vertically against the larger number text and may wrap to
                // two lines. No overflow is given, so the Text default applies beyond that.
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = player.getDisplayName(),
                    color = PlayerColor.listPlayer.cardBNameColor!!,
                    style = getTypography().nameStyle,
                    maxLines = 2,
                )
            }
        }
    }
}
