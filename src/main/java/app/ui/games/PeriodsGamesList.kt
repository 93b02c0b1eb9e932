/*
 * Draws the middle block of a game row for each match period: before kickoff it shows the start
 * time and date, during play the score and a live tag with the elapsed time, after the match the
 * score and date, and on error the status name. Each block is a centred column with a fixed height
 * of 94 dp, so a row keeps its height whatever state it shows. Score and date drawing is shared
 * through DisplayScoresList and DisplayDateMatch. Colours come from the match theme locals and are
 * force-unwrapped, so those theme entries must be set before any of these composables run.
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
import app.utils.DateUtils.formatDisplayDate
import app.utils.DateUtils.formatTime
import app.utils.DateUtils.parseDate
import app.match.theme.ColorRole
import app.match.theme.MatchColorsLocal
import app.match.theme.getMatchColors
import app.match.ui.textColorMatch
import com.weldaria.maker.common.R
import com.weldaria.maker.football.R.drawable
import theme.LocalTypography
import theme.getColors
import theme.getObjectStyle
import theme.getTypography
import games.GamesItem
@Composable
fun DisplayDateMatch(date: String, color: Color) {
    // The date must be one that formatDisplayDate returns non-null for, because the !! throws on a
    // null result instead of drawing empty text.
    val formatDate = formatDisplayDate(date)!!
    Text(
        formatDate,
        color = color,
        style = LocalTypography.current.text10m
    )

}

@Composable
fun DisplayErrorMatchList(gamesItem: GamesItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Prints the status enum constant's name exactly as declared. The explicit 14.sp font size
        // takes precedence over the size in the uppercase style.
        Text(
            text = gamesItem.status.name,
            color = getColors().text().primary(),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = getTypography().text20bUppercase
        )

    }
}


@Composable
fun DisplayLiveMatchList(gamesItem: GamesItem, timeMatch: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Passing true colours the score with the live score colour instead of the per-game colour
        // from textColorMatch.
        DisplayScoresList(gamesItem, true)
        // A pill-shaped live tag: its background colour comes from the match theme and its corner
        // radius from the shared object style.
        Row(
            modifier = Modifier
                .background(
                    getMatchColors().liveTagBgColor!!,
                    RoundedCornerShape(getObjectStyle().corner.radius())
                )
                .padding(horizontal = 8.8.dp, vertical = 1.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon is tinted with the same colour as the tag text so the two read as one unit,
            // and its description is a localised string for accessibility.
            Image(
                painter = painterResource(id = drawable.ic_live),
                contentDescription = stringResource(R.string.live),
                modifier = Modifier.padding(top = 2.dp, end = 4.dp),
                colorFilter = ColorFilter.tint(getMatchColors().liveTagTextColor!!)
            )
            // The time is kept to one line and ellipsised, so a long time string cannot make the
            // tag taller.
            Text(
                text = timeMatch,
                color = getMatchColors().liveTagTextColor!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().text10bUppercase
            )
        }
    }
}

@Composable
fun DisplayPostMatchList(gamesItem: GamesItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isLive is left at its default of false, so the final score takes its colour from
        // textColorMatch for this game.
        DisplayScoresList(gamesItem)
        DisplayDateMatch(gamesItem.date, MatchColorsLocal.current.dateTextColor!!)
    }
}

@Composable
fun DisplayPreMatchList(gamesItem: GamesItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val startMatchDate = gamesItem.date
        // A null or empty date goes to the placeholder branch. A non-empty date that parseDate
        // cannot read becomes null through ?.let and is drawn as empty text.
        if (startMatchDate != null && startMatchDate.isNotEmpty()) {
            val timeFormat = parseDate(startMatchDate)?.let { formatTime(it) }
            Text(
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(horizontal = 9.5.dp, vertical = 3.dp),
                text = timeFormat ?: "",
                color = MatchColorsLocal.current.scoreTextColor!!,
                style = LocalTypography.current.title40
            )
        } else {
            // No start date yet: show a placeholder time
            Text(
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(horizontal = 9.5.dp, vertical = 3.dp),
                text = "- - : - -",
                color = MatchColorsLocal.current.scoreTextColor!!,
                style = LocalTypography.current.title40
            )
        }
        // This runs after either branch, so the date line appears below both the real start time
        // and the placeholder.
        DisplayDateMatch(gamesItem.date, MatchColorsLocal.current.dateTextColor!!)

    }
}

@Composable
fun DisplayScoresList(gamesItem: GamesItem, isLive: Boolean = false) {
    // With a single child, SpaceEvenly across the full width centres the score text horizontally.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Produces "home - away": for example, homeScore 2 and awayScore 1 give "2 - 1". The
        // toString call on the first operand makes the + a string concatenation.
        Text(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(horizontal = 13.5.dp, vertical = 3.dp),
            text = gamesItem.homeScore.toString() + " - " + gamesItem.awayScore,
            color = if (isLive) MatchColorsLocal.current.scoreLiveTextColorList!! else textColorMatch(gamesItem,
                ColorRole.SCORE_TEXT
            ),
            style = LocalTypography.current.title40
        )
    }
}
