/*
 * Renders a head-to-head "last meetings" section: LastMeetingsDrawer stacks a title row above a
 * horizontally scrolling row of match cards built from h2hStats.lastGames. Each card, made by
 * LastMeetingItem, shows the competition name, then a crest-score-crest row from
 * DisplayTeamsMeeting, then the match date reformatted for display. Data flows one way, from the
 * list down to per-match composables, and none of them holds state.
 */
package app.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.model.Match
import app.fenbevik.getPlaceholderShieldByTheme
import app.fenbevik.loadImage
import com.weldaria.maker.common.R
import syriro.SyriRo
import theme.LocalSpacings
import theme.defaultContentColor
import theme.getColors
import theme.getObjectStyle
import theme.getTypography
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun DisplayTeamsMeeting(match: Match) {
    // SpaceAround gives the home crest, score and away crest equal space on both sides, so the
    // score stays centred between the crests.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both crests use the same 26dp size with Fit scaling, and the placeholder shield comes
        // from the current theme.
        loadImage(
            url = match.homeTeam.getSmallImageUrl(),
            modifier = Modifier.size(26.dp),
            contentScale = ContentScale.Fit,
            placeholder = getPlaceholderShieldByTheme(),
        )
        // Shows home score first, then away, matching the crest order left to right.
        Text(
            text = "${match.homeScore}  -  ${match.awayScore}",
            style = getTypography().body1,
            color = defaultContentColor(),
        )
        loadImage(
            url = match.awayTeam.getSmallImageUrl(),
            modifier = Modifier.size(26.dp),
            contentScale = ContentScale.Fit,
            placeholder = getPlaceholderShieldByTheme(),
        )
    }
}

@Composable
fun HeaderLastMeetings(onViewMoreClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(id = R.string.last_meetings),
            color = defaultContentColor(),
            style = getTypography().body1,
        )
    }
}

@Composable
fun LastMeetingItem(match: Match) {
    // An empty date yields a blank date line instead of calling parse, so the card still renders.
    val date =
        if (match.date.isNotEmpty()) {
            // LocalDate.parse only accepts ISO yyyy-MM-dd text; anything else throws. The output
            // has the day without a leading zero, an abbreviated month name in the default locale,
            // and a four-digit year.
            LocalDate.parse(match.date).format(DateTimeFormatter.ofPattern("d MMM yyyy"))
        } else {
            ""
        }
    // The fixed 152dp width keeps cards uniform in the row, and the end padding spaces them apart.
    Card(
        modifier =
            Modifier
                .width(152.dp)
                .padding(end = 8.dp),
        shape = RoundedCornerShape(getObjectStyle().radius.cardRadius()),
        backgroundColor = getColors().colors.background,
        elevation = 2.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // One line with an ellipsis keeps long competition names inside the fixed card width.
            Text(
                text = match.competition.name,
                color = defaultContentColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().caption,
            )
            DisplayTeamsMeeting(match = match)
            Text(
                text = date,
                color = defaultContentColor(),
                style = getTypography().body2,
            )
        }
    }
}

@Composable
fun LastMeetings(lastGamesList: List<Match>) {
    val spacings = LocalSpacings.current
    // Top padding from the theme spacings separates the cards from the header.
    LazyRow(modifier = Modifier.padding(top = spacings.size40)) {
        // No key is given, so items are identified by position, and only visible cards are
        // composed.
        items(lastGamesList) { LastMeetingItem(it) }
    }
}

@Composable
fun LastMeetingsDrawer(
    h2hStats: SyriRo,
    onAllCompetitionsClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        HeaderLastMeetings(onViewMoreClick = onAllCompetitionsClick)
        LastMeetings(lastGamesList = h2hStats.lastGames)
    }
}
