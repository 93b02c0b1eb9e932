/*
 * Builds the two-slot score and date block of a match card, with content chosen by match phase.
 * DisplayTimeDateResultMatch takes a top lambda and a bottom lambda and gives each half of a
 * fixed-height column. The header and footer composables here are meant to fill those slots.
 * Before the match, the kickoff time parsed from the game's date sits above the formatted time
 * field. During the match, scores in the live colour sit above a tag holding an icon and the clock
 * text, and after it, scores sit above the formatted time. Several theme colours are
 * force-unwrapped, so a null there throws during composition.
 */
package calendar.carousel

import app.utils.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.match.theme.ColorRole
import app.match.theme.MatchColorsLocal
import app.match.theme.matchColors
import app.match.ui.textColorMatch
import com.weldaria.maker.common.R
import com.weldaria.maker.football.R.drawable
import theme.LocalTypography
import theme.colors
import theme.objectStyle
import theme.spacings
import theme.typography
import games.GamesItem
@Composable
fun DisplayDateMatch(date: String) {
    // If formatDate returns null, the !! throws instead of showing an empty label, so callers must
    // pass a string it can format.
    Text(text = DateUtils.formatDate(date)!!, color = MatchColorsLocal.current.dateTextColor!!, style = LocalTypography.current.text10m)
}

@Composable
fun DisplayErrorMatch(name: String) {
    // The explicit 14.sp fontSize overrides the size carried by the uppercase title style, while
    // the style still supplies weight and casing.
    Text(text = name,
        modifier = Modifier.padding(horizontal = spacings.medium),
        color = colors.text.primary,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        style = typography.text20bUppercase)
}

@Composable
fun DisplayLiveMatchFooter(timeMatch: String) {
    // clip comes before background so the fill takes the rounded shape, and padding comes after it
    // so the vertical spacing falls inside the coloured pill.
    Row(modifier = Modifier
        .clip(RoundedCornerShape(objectStyle.corners.medium()))
        .background(color = matchColors.liveTagBgColor!!
        )
        .padding(vertical = spacings.small),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
        // The icon is tinted with the same liveTagTextColor as the clock text, so the icon and the
        // text always share one colour.
        Image(
            modifier = Modifier
                .height(16.dp)
                .padding(start = spacings.medium),
            contentScale = ContentScale.Fit,
            painter = painterResource(drawable.ic_live),
            contentDescription = stringResource(R.string.live),
            colorFilter = ColorFilter.tint(matchColors.liveTagTextColor!!)
        )
        Spacer(modifier = Modifier.width(spacings.small))
        Text(text = timeMatch,
            modifier = Modifier.padding(end = spacings.medium),
            color = matchColors.liveTagTextColor!!,
            style = typography.text10bUppercase)
    }
}


@Composable
fun DisplayLiveMatchHeader(gamesCurrentWeekItem: GamesItem) {
    // Passing true makes all three score texts use scoreLiveTextColorList rather than the per-game
    // colour from textColorMatch.
    DisplayScores(gamesCurrentWeekItem,true)
}

@Composable
fun DisplayPostMatchFooter(gamesCurrentWeekItem: GamesItem) {
    // Unlike the pre-match footer, this calls formatDate without an emptiness check on time.
    DisplayDateMatch(gamesCurrentWeekItem.time)
}

@Composable
fun DisplayPostMatchHeader(gamesCurrentWeekItem: GamesItem) {
    DisplayScores(gamesCurrentWeekItem)
}

@Composable
fun DisplayPreMatchFooter(gamesCurrentWeekItem: GamesItem) {
    // An empty time leaves the bottom slot blank instead of calling the formatter.
    if (gamesCurrentWeekItem.time.isNotEmpty()) {
        DisplayDateMatch(gamesCurrentWeekItem.time)
    }
}

@Composable
fun DisplayPreMatchHeader(gamesCurrentWeekItem: GamesItem) {
    if (gamesCurrentWeekItem.date.isNotEmpty()) {
        // parseDate can yield null, which the ?.let turns into an empty string; the Text is then
        // still laid out but shows nothing.
        val date = DateUtils.parseDate(gamesCurrentWeekItem.date)
        val time = date?.let {
            DateUtils.formatTime(it)
        } ?: ""

        Text(text = time,
            modifier = Modifier
                .background(Color.Transparent)
            ,
            color = MatchColorsLocal.current.scoreTextColor!!,
            style = LocalTypography.current.title40)
    }
}

@Composable
fun DisplayScores(gamesCurrentWeekItem: GamesItem, isLive: Boolean = false) {
    // The row appears only when both scores have non-empty string forms; if either is empty, the
    // separator is hidden as well.
    if (gamesCurrentWeekItem.homeScore.toString().isNotEmpty() && gamesCurrentWeekItem.awayScore.toString().isNotEmpty() ) {
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly
            ) {
            // Three boxes of weight 1 split the width into thirds. Home is aligned right and away
            // is aligned left, so both numbers sit next to the centred dash.
            Box(modifier = Modifier.weight(1F), contentAlignment = Alignment.CenterEnd ) {
                Text(
                    text = gamesCurrentWeekItem.homeScore.toString(),
                    modifier = Modifier
                        .background(Color.Transparent)
                    ,
                    color = if(isLive ) {
                        MatchColorsLocal.current.scoreLiveTextColorList!!
                    } else {
                        // Outside live play, the colour depends on the game through textColorMatch
                        // with the SCORE_TEXT role.
                        textColorMatch(gamesCurrentWeekItem, ColorRole.SCORE_TEXT)
                    },
                    style = typography.title40)
            }
            Box(modifier = Modifier.weight(1F), contentAlignment = Alignment.Center ) {
                Text(
                    text = "-",
                    modifier = Modifier
                        .background(Color.Transparent)
                    ,
                    color =if(isLive ) {
                        MatchColorsLocal.current.scoreLiveTextColorList!!
                    } else {
                        textColorMatch(gamesCurrentWeekItem, ColorRole.SCORE_TEXT)
                    },
                    style =  typography.title40)
            }
            Box(modifier = Modifier.weight(1F), contentAlignment = Alignment.CenterStart ) {
                Text(
                    text = gamesCurrentWeekItem.awayScore.toString(),
                    modifier = Modifier
                        .background(Color.Transparent)
                    ,
                    color = if(isLive ) {
                        MatchColorsLocal.current.scoreLiveTextColorList!!
                    } else {
                        textColorMatch(gamesCurrentWeekItem, ColorRole.SCORE_TEXT)
                    },style = typography.title40)
            }
        }
    }
}

@Composable
fun DisplayTimeDateResultMatch(contentTimeOrMatchResult: @Composable () -> Unit, contentLiveOrDate: @Composable () -> Unit) {
    // The height is fixed at 66dp and both boxes have weight 1f, so each slot is 33dp tall
    // whatever content it gets, and that content is centred inside it.
    Column(modifier = Modifier
        .fillMaxWidth()
        .height(66.dp)
        , verticalArrangement = Arrangement.Top
    ) {

        Box(modifier = Modifier
            .weight(1f)
            .fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The top slot holds a kickoff time or a score row, depending on what the caller
            // passes.
            contentTimeOrMatchResult()
        }
        Box(modifier = Modifier
            .weight(1f)
            .fillMaxWidth(), contentAlignment = Alignment.Center) {
            contentLiveOrDate()
        }
    }
}
