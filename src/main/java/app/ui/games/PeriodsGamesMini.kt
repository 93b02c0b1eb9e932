/*
 * Renders three compact match tiles (before kickoff, after full time, and live) from a GamesItem,
 * using shared theme colors, shapes and typography. The pre-match and post-match tiles are
 * fixed-height columns that start with DisplayDateMatch, which reformats the item's date string
 * into an upper-case day label. The pre-match tile then shows a kickoff-time card, while the
 * post-match tile shows two equal score cards. The live tile fills its parent's height and puts a
 * tag with an icon and the caller's time text above the same pair of score cards. Every color read
 * through getMatchColors is asserted non-null with !!, so a theme missing any of them makes the
 * composable throw.
 */
package app.ui.games

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import games.GamesItem
import app.match.theme.getMatchColors
import theme.getObjectStyle
import theme.getTypography
import app.utils.DateUtils
import com.weldaria.maker.common.R.string
import com.weldaria.maker.football.R.drawable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shows the date label over a single card whose text is chosen from gamesItem.time: a null or
 * empty time gives the "- - : - -" placeholder, and any other value goes through DateUtils.
 */
@Composable
fun DisplayPreMatchMini(gamesItem: GamesItem) {
    // The fixed 94 dp height matches the post-match tile, and SpaceEvenly splits whatever height
    // the children leave unused.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceEvenly
    ) {

        // Display the date in upper case (format "EEE. dd MMM.")
        DisplayDateMatch(gamesItem.date)

        Spacer(modifier = Modifier.height(5.dp))

        Card(
            modifier = Modifier
                .padding(bottom = 10.dp),
            shape = RoundedCornerShape(getObjectStyle().shapes.medium),
            backgroundColor = getMatchColors().scoreBgColor!!,
            elevation = 0.dp
        ) {
            // Kickoff time, or a placeholder when there is none
            val scoreText = if (gamesItem.time?.isNotEmpty() == true) {
                // This branch runs only when time is non-null and not empty.
                val kickoff = DateUtils.parseIsoDate(gamesItem.time)
                // If parsing yields null, the card shows an empty string rather than the
                // placeholder, so a malformed time and a missing time look different.
                kickoff?.let { DateUtils.formatTime(it) } ?: ""
            } else {
                "- - : - -"
            }

            Text(
                text = scoreText,
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(horizontal = 9.5.dp, vertical = 5.dp),
                color = getMatchColors().scoreTextColor!!,
                style = getTypography().title40
            )
        }
    }
}

/**
 * Lays out the same 94 dp column as the pre-match tile, replacing the kickoff card with the home
 * and away scores side by side.
 */
@Composable
fun DisplayPostMatchMini(gamesItem: GamesItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceEvenly
    ) {

        // Display the date in upper case (format "EEE. dd MMM.")
        DisplayDateMatch(gamesItem.date)

        Spacer(modifier = Modifier.height(5.dp))

        ///////// SCORES SECTION ///////////////////
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // Home Team Score
            Card(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .width(32.dp),
                shape = RoundedCornerShape(getObjectStyle().shapes.medium),
                backgroundColor = getMatchColors().scoreBgColor!!,
                elevation = 0.dp
            ) {
                // The card is 32 dp wide and the text has 9.5 dp of padding on each side, which
                // leaves at most 32 − 19 = 13 dp for the score digits. The TextAlign.Center
                // setting centers them inside that space.
                Text(
                    text = gamesItem.homeScore.toString(),
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(horizontal = 9.5.dp, vertical = 5.dp),
                    color = getMatchColors().scoreTextColor!!,
                    style = getTypography().title40,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.width(8.dp)) // Spacer between home and away scores

            // Away Team Score
            Card(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .width(32.dp),
                shape = RoundedCornerShape(getObjectStyle().shapes.medium),
                backgroundColor = getMatchColors().scoreBgColor!!,
                elevation = 0.dp
            ) {
                // Styled identically to the home score so the two cards stay the same size, with
                // the 8 dp spacer between them.
                Text(
                    text = gamesItem.awayScore.toString(),
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(horizontal = 9.5.dp, vertical = 5.dp),
                    color = getMatchColors().scoreTextColor!!,
                    style = getTypography().title40,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Unlike the other tiles, this one has no date row, and it shows timeMatch exactly as the caller
 * passes it, with no parsing.
 */
@Composable
fun DisplayLiveMatchMini(gamesItem: GamesItem, timeMatch: String) {

    // fillMaxHeight replaces the fixed 94 dp height used by the pre-match and post-match tiles, so
    // this tile's height follows its parent's constraints.
    Column(

        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceEvenly
    ) {

        ///////// LIVE SECTION ///////////////////

        Card(
            modifier = Modifier
                .padding(top = 10.dp)
                .width(51.dp)
                .height(20.dp),
            shape = RoundedCornerShape(getObjectStyle().shapes.small),
            backgroundColor = getMatchColors().liveTagBgColor!!,
            elevation = 0.dp
        ) {
            // Centers the icon and time text both ways inside the 51 × 20 dp tag.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is tinted with the tag's text color so both pieces match. Its
                // accessibility label comes from the shared string resources.
                Image(
                    painter = painterResource(id = drawable.ic_live),
                    contentDescription = stringResource(id = string.live),
                    modifier = Modifier.padding(end = 4.dp),
                    colorFilter = ColorFilter.tint(getMatchColors().liveTagTextColor!!)
                )

                // The text is limited to one unwrapped line. When timeMatch is wider than the room
                // left in the 51 dp tag after the icon and its 4 dp gap, it is cut off with an
                // ellipsis.
                Text(
                    text = timeMatch,
                    color = getMatchColors().liveTagTextColor!!,
                    style = getTypography().text10bUppercase,
                    softWrap = false,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        Spacer(modifier = Modifier.height(5.dp))

        ///////// SCORES SECTION ///////////////////
        Row(
            horizontalArrangement = Arrangement.Start
        ) {

            // Home Team Score
            Card(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .width(32.dp),
                shape = RoundedCornerShape(getObjectStyle().shapes.medium),
                backgroundColor = getMatchColors().scoreBgColor!!,
                elevation = 0.dp
            ) {
                // Same score card as in the post-match tile, giving 13 dp of text width inside the
                // 32 dp card.
                Text(
                    text = gamesItem.homeScore.toString(),
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(horizontal = 9.5.dp, vertical = 5.dp),
                    color = getMatchColors().scoreTextColor!!,
                    style = getTypography().title40,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.width(8.dp)) // Spacer between home and away scores

            // Away Team Score
            Card(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .width(32.dp),
                shape = RoundedCornerShape(getObjectStyle().shapes.medium),
                backgroundColor = getMatchColors().scoreBgColor!!,
                elevation = 0.dp
            ) {
                // Mirrors the home score card so the live scores line up with the post-match
                // layout.
                Text(
                    text = gamesItem.awayScore.toString(),
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(horizontal = 9.5.dp, vertical = 5.dp),
                    color = getMatchColors().scoreTextColor!!,
                    style = getTypography().title40,
                    textAlign = TextAlign.Center,
                )
            }
        }

    }
}

/**
 * Turns a yyyy-MM-dd string into an upper-case label such as a short weekday, day number and short
 * month. The label is empty when parsing fails, because the catch swallows any Throwable.
 */
@Composable
fun DisplayDateMatch(date: String) {

    // Empty text when the date cannot be parsed
    val dateUpperCase = try {
        // SimpleDateFormat without a locale uses the device default, and DateFormat.parse(String)
        // reads from the start of the string and ignores trailing text. A value with a time part
        // after the date therefore still parses.
        val format = SimpleDateFormat("yyyy-MM-dd")
        // The day and month names come from the default locale. Upper-casing with Locale.ROOT
        // keeps the case mapping itself independent of the device language.
        SimpleDateFormat("EEE. dd MMM.").format(format.parse(date)).uppercase(Locale.ROOT)
    } catch (e: Throwable) {
        ""
    }

    // The 8 dp top padding applies even when the label is empty, so the row keeps its height in
    // the tile.
    Text(
        modifier = Modifier
            .padding(top = 8.dp),
        text = dateUpperCase,
        color = getMatchColors().scoreTextColor!!,
        style = getTypography().text20bUppercase,
    )
}
