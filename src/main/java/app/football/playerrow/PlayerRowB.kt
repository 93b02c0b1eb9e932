/*
 * Renders a clickable player card with a coloured top band showing the shirt number, a circular
 * photo over that band, and a bottom block with position, name and three stats. PlayerRowB builds
 * the card and stacks ShowBottomView, ShowTopView and the photo in one Box, while statValue turns
 * entries of player.stats into display strings. Every card colour comes from getCardPlayer() and
 * is force-unwrapped with !!, so each card-B colour used here must be non-null or composition
 * throws.
 */
package app.football.playerrow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.squad.Player as Player2
import app.model.ImageSize2
import app.styles.player.getCardPlayer
import app.match.ui.getDisplayName
import app.buttons.imageUrlForSize
import allplayers.getPlayerPosition
import theme.LocalObjectStyle
import theme.ThemeMode
import theme.getCurrentTheme
import theme.getSpacings
import theme.getTypography
import com.weldaria.maker.common.R
import coil.compose.AsyncImage

/**
 * The card height is fixed at 310dp. isLarge chooses between filling the parent's width and a
 * fixed 242dp width. A tap hands the same player object back to onPlayerClick.
 */
@Composable
fun PlayerRowB(
    player: Player2, isLarge: Boolean, onPlayerClick: (Player2) -> Unit
) {
    Card(
        modifier = Modifier
            .height(310.dp)
            .clickable { onPlayerClick(player) }
            .then(
                if (isLarge)
                    Modifier.fillMaxWidth()
                else
                    Modifier.width(242.dp)
            ),
        shape = RoundedCornerShape(LocalObjectStyle.current.shapes.cornerRadius()),
        backgroundColor = getCardPlayer().cardBBgColor!!

    ) {
        // Box draws its children in call order, so the bottom view comes first, the top band
        // second and the photo last. This puts the photo on top of the band.
        Box {
            ShowBottomView(player, modifier = Modifier.align(Alignment.BottomCenter))
            ShowTopView(player)
            val image = player.image
            val player2 = player.playerName
            val imageMain = player.imageMainUrl
            // Image source order is the player's own image, then the playerName image, then
            // imageMainUrl. When the player's image URL is empty and playerName is null,
            // imageMainUrl is used.
            val data = if (image.url.isNotEmpty()) imageUrlForSize(image, ImageSize2.LARGE)
            else if (player2 != null && player2.image.url.isNotEmpty()) imageUrlForSize(
                player2.image, ImageSize2.LARGE
            )
            else imageMain
            // The content description is player2?.name, so it is null whenever playerName is null.
            // Padding is applied before size, so the spacings sit outside a circle of exactly
            // 140dp. Because background comes after clip, the image background colour fills only
            // the circle behind transparent pixels. Placeholder and error use the same drawable:
            // the light one only for ThemeMode.LIGHT and the dark one for any other mode.
            AsyncImage(
                data,
                player2?.name,
                modifier = Modifier
                    .padding(top = getSpacings().g, bottom = getSpacings().f)
                    .size(140.dp)
                    .clip(CircleShape)
                    .align(Alignment.TopCenter)
                    .background(getCardPlayer().cardBImageBgColor!!),
                placeholder = if (getCurrentTheme() == ThemeMode.LIGHT) painterResource(R.drawable.placeholder_player_ligth)
                else painterResource(R.drawable.placeholder_player_dark),
                error = if (getCurrentTheme() == ThemeMode.LIGHT) painterResource(R.drawable.placeholder_player_ligth)
                else painterResource(R.drawable.placeholder_player_dark)
            )
        }
    }
}

/**
 * The modifier passed in carries the BottomCenter alignment from the parent Box. This view adds
 * full width and padding b around a centred column. The column holds position, name and the stats
 * row.
 */
@Composable
private fun ShowBottomView(player: Player2, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(getSpacings().b)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // maxLines = 1 keeps the position to a single line, so longer text is cut at the card
            // width rather than pushing the stats down.
            Text(
                text = getPlayerPosition(player),
                modifier = Modifier.padding(bottom = getSpacings().b),
                color = getCardPlayer().cardBPositionColor!!,
                maxLines = 1,
                style = getTypography().caption
            )
            Text(
                text = player.getDisplayName(),
                modifier = Modifier.padding(bottom = getSpacings().d),
                color = getCardPlayer().cardBNameColor!!,
                maxLines = 1,
                style = getTypography().title
            )
            // All three columns take weight 1f, so together they use the whole 60dp-high row in
            // equal thirds. That leaves SpaceAround no free space to spread.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This title differs from the other two: it uses vertical padding a instead of
                    // b and centred rather than start alignment.
                    Text(
                        stringResource(R.string.minutes_played),
                        modifier = Modifier.padding(
                            vertical = getSpacings().a
                        ),
                        color = getCardPlayer().cardBStatTitleColor!!,
                        textAlign = TextAlign.Center,
                        style = getTypography().caption
                    )
                    // statValue truncates toward zero. For example, stats {"timePlayed": 87.6}
                    // gives "87", and a missing key gives "0".
                    Text(
                        statValue(player.stats, "timePlayed"),
                        color = getCardPlayer().cardBStatValueColor!!,
                        style = getTypography().headline
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceAround,

                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.goals),
                        modifier = Modifier.padding(
                            vertical = getSpacings().b
                        ),
                        color = getCardPlayer().cardBStatTitleColor!!,
                        textAlign = TextAlign.Start,
                        style = getTypography().caption
                    )
                    // The goals value, such as stats {"goals": 3, "assists": 1}, is read as 3.0f
                    // and shown as "3".
                    Text(
                        statValue(player.stats, "goals"),
                        color = getCardPlayer().cardBStatValueColor!!,
                        style = getTypography().headline
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stringResource(R.string.matches),
                        modifier = Modifier.padding(
                            vertical = getSpacings().b
                        ),
                        color = getCardPlayer().cardBStatTitleColor!!,
                        textAlign = TextAlign.Start,
                        style = getTypography().caption
                    )
                    // Games played uses the same conversion, so a map that lacks gamesPlayed shows
                    // "0" here, not a blank.
                    Text(
                        statValue(player.stats, "gamesPlayed"),
                        color = getCardPlayer().cardBStatValueColor!!,
                        style = getTypography().headline
                    )
                }
            }
        }
    }
}

/**
 * The band is 112dp high and full width, filled with the number background colour. The shirt
 * number sits at its top-start corner, inset horizontally by spacing d. Any other value, negative
 * numbers included, is printed as is.
 */
@Composable
private fun ShowTopView(player: Player2) {
    Box(
        modifier = Modifier
            .background(getCardPlayer().cardBNumberBgColor!!)
            .fillMaxWidth()
            .height(112.dp)
    ) {
        // -1 and 0 mean no shirt number
        if (player.shirtNumber != -1 && player.shirtNumber != 0)
            Text(
                player.shirtNumber.toString(),
                modifier = Modifier.padding(
                    start = getSpacings().d,
                    end = getSpacings().d
                ),
                color = getCardPlayer().cardBNumberColor!!,
                style = getTypography().number40
            )
    }
}

// Integer value of the given stat key, or 0 when the stats are not a map or the key is missing
fun statValue(stats: Any, key: String): String {
    // The fold walks every entry and keeps the current accumulator unless the key matches,
    // starting from 0.0f. Map keys are unique, so at most one entry replaces the start value. A
    // non-map stats object makes the safe cast yield null, and the elvis then supplies 0.0f. The
    // Float is converted with toInt, which drops the fraction. For example, -2.7f becomes -2, and
    // 12.0f becomes "12".
    return ((stats as? Map<String, Number>)?.entries?.fold(0.0f) { a, b ->
        if (b.key == key) b.value.toFloat() else a
    } ?: 0.0f).toInt().toString()
}
