/*
 * Builds a tappable player card in Jetpack Compose. PlayerRowA sets a fixed-height card whose
 * content holds a Box with the shirt number and photo, then the name and position block from
 * ShowTopPlayerInfo and the stats column from ShowBottomPlayerInfo. PlayerImage picks the photo
 * URL from three sources in turn. getStatValue turns entries of an untyped stats map into
 * whole-number strings for the stats column. Colours are read with `!!` from CardColorsLocal and
 * cardPlayer, so each colour field used must be set or composition throws.
 */
package app.football.playerrow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.match.ui.getDisplayName
import app.model.ImageSize2
import app.squad.Player as Player2
import app.styles.player.CardColorsLocal
import app.styles.player.cardPlayer
import allplayers.getPlayerPosition
import com.weldaria.maker.common.R
import image.NetworkImage
import theme.LocalObjectStyle
import theme.LocalTypography
import theme.ThemeMode
import theme.currentTheme
import theme.spacings
import theme.typography

@Composable
fun PlayerRowA(player: Player2, fullWidth: Boolean, onPlayerClick: (Player2) -> Unit) {
    val shape = RoundedCornerShape(LocalObjectStyle.current.shape.medium())
    val colors = CardColorsLocal.current
    // Height is fixed at 258.dp. Width depends on fullWidth: true fills the parent, false gives
    // exactly 313.dp.
    Card(modifier = Modifier
        .height(258.dp)
        .clickable {
            // Hands the same player object that built this card back to the caller.
            onPlayerClick(player)
        }.then(if (fullWidth) Modifier.fillMaxWidth() else Modifier.width(313.dp)),
        shape = shape,
        backgroundColor = colors.cardABgColor!!) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Both -1 and 0 mean no number is shown. For example, shirtNumber 7 renders "7", while
            // 0 renders nothing.
            if (player.shirtNumber != -1 && player.shirtNumber != 0) {
                Text(
                    player.shirtNumber.toString(),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 90.dp),
                    color = CardColorsLocal.current.cardANumberColor!!,
                    style = LocalTypography.current.number10
                )
            }


            // At 180.dp wide with aspect ratio 0.75 (width over height), the image is 240.dp tall,
            // which fits inside the 258.dp card.
            PlayerImage(
                player = player,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .width(180.dp)
                    .aspectRatio(0.75f)
            )
        }

        // These blocks come after the Box in the card's content, so they are drawn over the photo
        // and number.
        ShowTopPlayerInfo(player)
        ShowBottomPlayerInfo(player)
    }
}

@Composable
fun PlayerImage(player: Player2, modifier: Modifier) {
    // Image source order is the player's own image, then the image of playerName, then
    // imageMainUrl. A null playerName falls through to imageMainUrl.
    val imageUrl = if (player.image.url.isNotEmpty()) {
        // Every image source that is a URL is requested at ImageSize2.LARGE.
        imageUrlForSize(player.image, ImageSize2.LARGE)
    } else if (player.playerName != null && player.playerName.image.url.isNotEmpty()) {
        // The null check above lets playerName be read here without another null check.
        imageUrlForSize(player.playerName.image, ImageSize2.LARGE)
    } else {
        // imageMainUrl is passed on as it stands, even when it is empty, so NetworkImage then
        // shows its error painter.
        player.imageMainUrl
    }

    // The same themed drawable serves as both the loading placeholder and the error image: the
    // light one in ThemeMode.LIGHT, the dark one in any other mode.
    NetworkImage(
        imageUrl = imageUrl,
        contentDescription = player.playerName?.name,
        modifier = modifier,
        placeholder = if (currentTheme == ThemeMode.LIGHT) painterResource(R.drawable.placeholder_player_ligth) else painterResource(R.drawable.placeholder_player_dark),
        error = if (currentTheme == ThemeMode.LIGHT) painterResource(R.drawable.placeholder_player_ligth) else painterResource(R.drawable.placeholder_player_dark),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop
    )
}

@Composable
fun ShowBottomPlayerInfo(player: Player2) {
    Column(
        modifier = Modifier
            .padding(all = spacings.d),
        verticalArrangement = Arrangement.Bottom
    ) {
        // Each value falls back to "0" when its key is missing. The "gamesPlayed" key supplies the
        // figure shown under the matches label.
        val timePlayed = getStatValue(player.stats, "timePlayed")
        val goals = getStatValue(player.stats, "goals")
        val matches = getStatValue(player.stats, "gamesPlayed")

        // Each stat is a title row with vertical padding of spacings.a, followed by an unpadded
        // value row. The order is minutes, goals, then matches.
        Text(
            text = stringResource(id = R.string.minutes_played),
            modifier = Modifier.padding(vertical = spacings.a),
            color = cardPlayer.cardAStatTitleColor!!,
            style = typography.text10m
        )
        Text(
            text = timePlayed,
            color = cardPlayer.cardAStatValueColor!!,
            style = typography.text10bUppercase
        )

        Text(
            text = stringResource(id = R.string.goals),
            modifier = Modifier.padding(vertical = spacings.a),
            color = cardPlayer.cardAStatTitleColor!!,
            style = typography.text10m
        )
        Text(
            text = goals,
            color = cardPlayer.cardAStatValueColor!!,
            style = typography.text10bUppercase
        )

        Text(
            text = stringResource(id = R.string.matches),
            modifier = Modifier.padding(vertical = spacings.a),
            color = cardPlayer.cardAStatTitleColor!!,
            style = typography.text10m
        )
        Text(
            text = matches,
            color = cardPlayer.cardAStatValueColor!!,
            style = typography.text10bUppercase
        )

    }
}

@Composable
fun ShowTopPlayerInfo(player: Player2) {
    Column(
        modifier = Modifier
            .padding(all = spacings.d),
        verticalArrangement = Arrangement.Top
    ) {

        // The name is limited to 150.dp and two lines, and any longer name ends with an ellipsis.
        val fullName = player.getDisplayName()
        Text(
            fullName,
            modifier = Modifier.width(150.dp),
            color = cardPlayer.cardANameColor!!,
            style = typography.title30,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Text(
            getPlayerPosition(player),
            modifier = Modifier.width(150.dp),
            color = cardPlayer.cardAPositionColor!!,
            style = typography.text10m
        )
    }
}

// Reads a numeric entry from the untyped stats map, shown as a whole number; 0 when absent.
fun getStatValue(stats: Any?, key: String): String {
    // Starting at 0 means a stats value that is not a Map, or that lacks the key, yields "0".
    var value = 0f

    (stats as? Map<*, *>)?.entries?.forEach { (k, v) ->
        if (k == key)
            // A null or non-numeric value under the key shows "0".
            value = (v as? Number)?.toFloat() ?: 0f
    }
    // toInt truncates toward zero. For example, 12.9 gives "12" and -1.5 gives "-1".
    return value.toInt().toString()
}
