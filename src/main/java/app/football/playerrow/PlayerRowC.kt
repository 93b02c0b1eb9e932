/*
 * Renders a tappable player card in Compose, with a photo and three stats on top and a rounded
 * strip below holding the shirt number, name and position. PlayerRowC sets the overall size and
 * hands the same player to ShowTopView and ShowBottomView, whose heights of 218 dp and 114 dp add
 * up to the outer 332 dp. Every color comes from cardPlayer and is force-unwrapped, so each
 * referenced color must be set before the card composes. Stat values are looked up by key through
 * getStatValue.
 */
package app.football.playerrow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import allplayers.getPlayerPosition

import app.buttons.imageUrlForSize
import app.match.ui.getDisplayName
import app.model.ImageSize2
import app.squad.Player as Player2
import app.styles.player.cardPlayer

import com.weldaria.maker.common.R

import image.NetworkImage

import theme.ThemeMode
import theme.currentTheme
import theme.objectStyle
import theme.spacings
import theme.typography

@Composable
fun PlayerRowC(
    player: Player2,
    fullWidth: Boolean,
    onPlayerClick: (Player2) -> Unit
) {
    Column(
        modifier = Modifier
            .clickable {
                // The click hands back the same player object the row was built from, so the
                // caller needs no extra lookup.
                onPlayerClick(player)
            }
            .height(332.dp)
            .then(
                if (!fullWidth) {
                    // A fixed 242 dp width suits a card placed among others, while fullWidth lets
                    // it stretch across its parent.
                    Modifier.width(242.dp)
                } else {
                    Modifier.fillMaxWidth()
                }
            ),
        verticalArrangement = Arrangement.Top
    ) {
        ShowTopView(player)
        ShowBottomView(player)
    }
}

@Composable
private fun ShowTopView(player: Player2) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(218.dp)
    ) {
        // The image source is chosen in order: the player's own image, then the image on
        // playerName, then imageMainUrl. For example, an empty player.image.url with a null
        // playerName falls through to imageMainUrl.
        val url = if (player.image.url.isNotEmpty())
            imageUrlForSize(player.image, ImageSize2.LARGE)
        else if (player.playerName?.image?.url?.isNotEmpty() == true)
            // The !! follows the check just above, which found playerName non-null with a
            // non-empty url.
            imageUrlForSize(player.playerName!!.image, ImageSize2.LARGE)
        else
            player.imageMainUrl

        // The light or dark placeholder is picked from the current theme, so the loading image
        // matches the background.
        val painterResource = if (currentTheme == ThemeMode.LIGHT)
            R.drawable.placeholder_player_ligth
        else
            R.drawable.placeholder_player_dark

        // The error image uses the same theme-based choice, so a failed load looks the same as a
        // load still in progress.
        val painterResourcePlaceholder = if (currentTheme == ThemeMode.LIGHT)
            R.drawable.placeholder_player_ligth
        else
            R.drawable.placeholder_player_dark

        // A 190 dp width at ratio 0.75 gives about 253 dp of height, more than the 218 dp box,
        // anchored to its bottom-start corner. Crop with TopCenter fills that frame and keeps the
        // top of the picture.
        NetworkImage(
            imageUrl = url,
            contentDescription = player.playerName?.name,
            placeholder = painterResource(painterResource),
            modifier = Modifier
                .width(190.dp)
                .aspectRatio(0.75f)
                .align(Alignment.BottomStart),
            error = painterResource(painterResourcePlaceholder),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
        // The stats sit in the top-end corner, to the right of the photo.
        ShowPlayerInfo(player, Modifier.align(Alignment.TopEnd))
    }
}

@Composable
fun ShowPlayerInfo(player: Player2, modifier: Modifier) {
    // The stats are laid out as three pairs, each a small localized title followed by a large
    // value.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        //minutes played
        Text(
            text = stringResource(id = R.string.minutes_played),
            modifier = Modifier.padding(top = spacings.d, bottom = spacings.a),
            color = cardPlayer.cardCStatTitleColor!!,
            style = typography.text10m
        )
        // Each value is read from player.stats by a fixed key, here "timePlayed", and the two
        // below use "goals" and "gamesPlayed".
        Text(
            text = getStatValue(player.stats, "timePlayed"),
            color = cardPlayer.cardCStatValueColor!!,
            style = typography.number20
        )

        //goals
        Text(
            text = stringResource(id = R.string.goals),
            modifier = Modifier.padding(vertical = spacings.a),
            color = cardPlayer.cardCStatTitleColor!!,
            style = typography.text10m
        )
        Text(
            text = getStatValue(player.stats, "goals"),
            color = cardPlayer.cardCStatValueColor!!,
            style = typography.number20
        )

        //matches
        Text(
            text = stringResource(id = R.string.matches),
            modifier = Modifier.padding(vertical = spacings.a),
            color = cardPlayer.cardCStatTitleColor!!,
            style = typography.text10m
        )
        Text(
            text = getStatValue(player.stats, "gamesPlayed"),
            color = cardPlayer.cardCStatValueColor!!,
            style = typography.number20
        )
    }
}

@Composable
private fun ShowBottomView(player: Player2) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(114.dp),
        shape = RoundedCornerShape(objectStyle.corners.card()),
        backgroundColor = cardPlayer.cardCBgColor!!
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // No number is drawn when shirtNumber is -1 or 0, and the name column then starts at
            // the card's left edge.
            if (player.shirtNumber != -1 && player.shirtNumber != 0)
                Text(
                    text = player.shirtNumber.toString(),
                    modifier = Modifier.padding(start = spacings.d),
                    color = cardPlayer.cardCNumberColor!!,
                    style = typography.number40
                )

            Column(
                modifier = Modifier.padding(horizontal = spacings.d, vertical = spacings.c),
                verticalArrangement = Arrangement.Top
            ) {
                // The name may wrap onto two lines, while the position below is held to one.
                Text(
                    text = player.getDisplayName(),
                    color = cardPlayer.cardCNameColor!!,
                    maxLines = 2,
                    style = typography.title30
                )
                Text(
                    text = getPlayerPosition(player),
                    color = cardPlayer.cardCPositionColor!!,
                    maxLines = 1,
                    style = typography.text10m
                )
            }
        }
    }
}

