/*
 * Renders one match card for the current-week carousel. The top half shows the home and away club
 * shields side by side. The bottom half shows either the time/date/result view or, when a winning
 * player is present, the scores plus that player's photo and name. GamesCurrentWeekItem picks the
 * card background through textColorMatch and routes each shield through ShowHomeTeam or
 * ShowAwayTeam into DisplayClubs. Taps reach the caller only for enabled items that have a game
 * id.
 */
package calendar.carousel

import theme.defaultContentColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.fenbevik.getPlaceholderShieldByTheme
import app.fenbevik.loadImage
import app.quavilor.QuaviLor
import app.quavilor.QuaviLorPlayer
import app.match.theme.ColorRole
import app.match.ui.textColorMatch
import com.weldaria.maker.common.R
import theme.LocalObjectStyle
import theme.ThemeMode
import theme.getColors
import theme.getCurrentTheme
import theme.getSpacings
import theme.getTypography
import games.GamesItem

/**
 * Draws one club shield in a full-width, 48dp-high column, aligned horizontally as the caller
 * requests, so one shield can hug the right edge and another the left.
 */
@Composable
fun DisplayClubs(horizontal:Alignment.Horizontal, clubName:String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = horizontal
    ) {
        // An empty string means no shield is known, so the theme-specific placeholder drawable is
        // drawn directly; any other value is passed to loadImage as the image URL, with the same
        // placeholder.
        if (clubName.isEmpty()) {
            Image(
                painter = painterResource(getPlaceholderShieldByTheme()),
                contentDescription = "placeholder_vertical",
                modifier = Modifier
                    .size(48.dp),
                contentScale = ContentScale.Crop
            )
        } else {
            // Fit keeps the whole remote shield inside the 48dp square, while the local
            // placeholder above uses Crop.
            loadImage(
                url = clubName,
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Fit,
                placeholder = getPlaceholderShieldByTheme(),
            )
        }
    }
}

@Composable
fun GamesCurrentWeekItem(
    gamesCurrentWeekItem: GamesItem,
    modifier: Modifier = Modifier,
    quaviLor: QuaviLor?,
    onMatchClick: (GamesItem) -> Unit,
) {
    // The corner radius comes from whatever object style is provided higher in the composition
    // tree.
    val style = LocalObjectStyle.current
    val shape = RoundedCornerShape(style.cornerRadius.radius())
    val cardColor = textColorMatch(gamesCurrentWeekItem, ColorRole.CARD_BACKGROUND)

    Card(
        modifier = modifier
            .clickable {
                // Both checks must pass, so a disabled item or one with an empty gameId still gets
                // the clickable modifier, but a tap on it does nothing and onMatchClick is never
                // called.
                if (gamesCurrentWeekItem.enabledLayout && gamesCurrentWeekItem.gameId.isNotEmpty()) {
                    onMatchClick(gamesCurrentWeekItem)
                }
            },
        shape =  shape,
        backgroundColor = cardColor
    ) {
        Box(modifier = Modifier.fillMaxSize()){
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ){
                // This Box and the one below both take weight 1f in the Column, so the shields and
                // the result row each get half of the card's height.
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Row (
                        horizontalArrangement = Arrangement.Start,
                    ){
                        // Home sits in the left half and away in the right half. ShowHomeTeam
                        // aligns to End and ShowAwayTeam to Start, so the two shields meet near
                        // the middle of the row.
                        Box(modifier = Modifier.weight(1f)) {
                            ShowHomeTeam(gamesCurrentWeekItem)
                        }
                        Box(modifier = Modifier.weight(1f)) {
                            ShowAwayTeam(gamesCurrentWeekItem)
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    // A null quaviLor and one without a winnerPlayer are treated alike and
                    // fall back to the time/date/result view.
                    val result = quaviLor?.winnerPlayer
                    if (result == null) {
                        TimeDateResultMatch(gamesCurrentWeekItem)
                    } else {
                        ShowQuaviLorResult(result, gamesCurrentWeekItem)
                    }
                }
            }
        }
    }
}


@Composable
fun ShowAwayTeam(gamesCurrentWeekItem: GamesItem){
    DisplayClubs(Alignment.Start, gamesCurrentWeekItem.awayTeam.shield)
}


@Composable
fun ShowHomeTeam(gamesCurrentWeekItem: GamesItem){
    DisplayClubs(Alignment.End, gamesCurrentWeekItem.homeTeam.shield)
}

/**
 * Shows the scores above a 112x52dp tertiary-colored card holding the winning player's circular
 * photo and name. Everything sits in a fixed 84dp height, padded on the sides and bottom.
 */
@Composable
fun ShowQuaviLorResult(
    player:QuaviLorPlayer,
    gamesItem: GamesItem
){
    Column(
        modifier = Modifier
            .height(84.dp)
            .padding(
                start = getSpacings().medium,
                end = getSpacings().medium,
                bottom = getSpacings().medium,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The scores come first, so they render above the player card within the centered column.
        DisplayScores(gamesItem)

        val colors = getColors()
        val cardColor = colors.colors.tertiary
        val shape = RoundedCornerShape(6.dp)
        Card(
            modifier = Modifier
                .width(112.dp)
                .height(52.dp),
            shape = shape,
            backgroundColor = cardColor
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The placeholder drawable follows the current theme: the light variant is used
                // only for ThemeMode.LIGHT, and the dark one for any other mode.
                loadImage(
                    url = player.image.url,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .size(28.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    placeholder = if (getCurrentTheme() == ThemeMode.LIGHT) R.drawable.placeholder_player_ligth else R.drawable.placeholder_player_dark,
                    alignment = Alignment.TopCenter,
                )
                // Fall back to the full name when the player has no nickname
                val name = player.nickname.ifEmpty { player.name }
                val textStyle = getTypography().caption
                val textColor = defaultContentColor()
                // With one line and an ellipsis, a long name is truncated instead of growing past
                // the 52dp card.
                Text(
                    text = name,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }
        }
    }
}
