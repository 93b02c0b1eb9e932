/*
 * Composables draw the centre block of a match card for each phase of a game: a status-only error
 * state, a pre-match kickoff time, a live score with a time tag, and a final score with its date.
 * Every phase fills a full-width, 94dp-tall area, so cards keep the same height whatever state
 * they show. The live and post-match blocks share DisplayScores for the home and away score cards,
 * and the pre- and post-match blocks share DisplayDateMatch for the date line. Colors come from
 * LocalMatchColors and textColorMatch, and text styles from LocalTypography. Several match color
 * fields are non-null asserted, so a LocalMatchColors value with those fields set must be provided
 * before any of these composables run.
 */
package app.ui.games

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.sp
import app.R
import games.GamesItem
import app.match.theme.ColorRole
import app.match.theme.LocalMatchColors
import app.match.ui.textColorMatch
import app.utils.DateUtils
import com.weldaria.maker.common.R as CommonR
import theme.LocalObjectStyle
import theme.LocalTypography
import theme.getColors
import theme.getObjectStyle

@Composable
fun DisplayDateMatch(date: String?){
    // The parameter may be null and is passed straight through, but the result is asserted
    // non-null. Any null returned by formatDisplayDate throws during composition instead of
    // rendering an empty line.
    val dateString = DateUtils.formatDisplayDate(date)!!
    Text(
        text = dateString,
        color = LocalMatchColors.current.dateTextColor!!, style = LocalTypography.current.text10m
    )
}

/**
 * Shows no scores, only the name of the item's status, centred in the same 94dp area the other
 * phases use.
 */
@Composable
fun DisplayErrorMatch(gamesItem: GamesItem){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The explicit fontSize of 12.sp replaces the size carried by text20bUppercase, while the
        // rest of that style is kept.
        Text(text = gamesItem.status.name, style = LocalTypography.current.text20bUppercase,
            color = getColors().text().primary(), textAlign = TextAlign.Center, fontSize = 12.sp,
        )
    }
}

/**
 * timeMatch is displayed exactly as given, so any formatting of the running time has to be done by
 * the caller.
 */
@Composable
fun DisplayLiveMatch(gamesItem: GamesItem, timeMatch: String){
    val matchColors = LocalMatchColors.current
    val objectStyle = LocalObjectStyle.current
    Column(modifier = Modifier
        .fillMaxWidth()
        .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        DisplayScores(gamesItem = gamesItem)
        // The live tag sits below the scores, inside a rounded card that uses the small corner
        // radius rather than the card radius used for the score boxes.
        Card(
            modifier = Modifier
                .padding(top = 10.dp),
            shape = RoundedCornerShape(objectStyle.cornerRadius.small()),
            backgroundColor = matchColors.liveTagBgColor!!,
            elevation = (0).dp
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 8.8.dp, vertical = 6.7.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon is tinted with liveTagTextColor, the same color as the text beside it,
                // so the icon and the time always match the tag background.
                Image(
                    painter = painterResource(id = R.drawable.ic_live),
                    contentDescription = stringResource(id = CommonR.string.live),
                    modifier = Modifier.padding(end = 4.dp, top = 4.dp),
                    colorFilter = ColorFilter.tint(matchColors.liveTagTextColor!!)
                )
                // A single line with an ellipsis keeps a long time string from making the tag
                // taller than the fixed 94dp block allows.
                Text(text = timeMatch,
                    color = matchColors.liveTagTextColor!!,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = LocalTypography.current.text10bUppercase
                )
            }
        }
    }
}

@Composable
fun DisplayPostMatch(gamesItem: GamesItem){
    Column(
        modifier = Modifier.fillMaxWidth().height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DisplayScores(gamesItem = gamesItem)

        DisplayDateMatch(gamesItem.date)
    }
}

/**
 * Shows the kickoff time in a card styled like a score box, with the full date below it, so the
 * layout lines up with the post-match view.
 */
@Composable
fun DisplayPreMatch(gamesItem: GamesItem){
    val matchColors = LocalMatchColors.current
    val objectStyle = getObjectStyle()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Card(
            modifier = Modifier
                .padding(top = 10.dp),
            shape = RoundedCornerShape(objectStyle.cornerRadius.card()),
            backgroundColor = matchColors.scoreBgColor!!,
            elevation = (0).dp
        ) {
            // A null or empty date shows the dash placeholder. A non-empty date that parseDate
            // cannot read falls through to an empty string instead, so the card is drawn with
            // blank text rather than the placeholder.
            if (gamesItem.date.isNullOrEmpty().not()) {
                val date = DateUtils.parseDate(gamesItem.date)
                val dateFormat = date?.let { DateUtils.formatTime(it) } ?: ""
                Text(
                    text = dateFormat,
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(horizontal = 9.5.dp, vertical = 5.dp),
                    color = matchColors.scoreTextColor!!,
                    style = LocalTypography.current.title40
                )
            } else {
                // Placeholder shown while no start time is known
                Text(
                    text = "- - : - -",
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(horizontal = 9.5.dp, vertical = 5.dp),
                    color = matchColors.scoreTextColor!!,
                    style = LocalTypography.current.title40
                )
            }
        }
        // This also runs when the date is null or empty, the same case that showed the placeholder
        // above. It therefore depends on formatDisplayDate returning non-null for those inputs.
        DisplayDateMatch(gamesItem.date)
    }
}

/**
 * The home score is drawn first and the away score second. Both cards take their background and
 * text colors from textColorMatch for this item, so both always share the same colors.
 */
@Composable
fun DisplayScores(gamesItem: GamesItem){
    val objectStyle = getObjectStyle()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        Card(
            modifier = Modifier
                .padding(top = 10.dp),
            shape = RoundedCornerShape(objectStyle.cornerRadius.card()),
            backgroundColor = textColorMatch(gamesItem, ColorRole.SCORE_BACKGROUND),
            elevation = (0).dp
        ) {
            Text(
                text = gamesItem.homeScore.toString(),
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(horizontal = 13.5.dp, vertical = 5.dp),
                color = textColorMatch(gamesItem, ColorRole.SCORE_TEXT),
                style = LocalTypography.current.title40
            )
        }
        Card(
            modifier = Modifier
                .padding(top = 10.dp),
            shape = RoundedCornerShape(objectStyle.cornerRadius.card()),
            backgroundColor = textColorMatch(gamesItem, ColorRole.SCORE_BACKGROUND),
            elevation = (0).dp
        ) {
            Text(
                text = gamesItem.awayScore.toString(),
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(horizontal = 13.5.dp, vertical = 5.dp),
                color = textColorMatch(gamesItem, ColorRole.SCORE_TEXT),
                style = LocalTypography.current.title40
            )
        }
    }
}
