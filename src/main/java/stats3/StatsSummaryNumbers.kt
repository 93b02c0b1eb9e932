/*
 * Renders a team's season summary in Compose. It finds the team's standings row by id, then shows
 * a title, a played-count header, a row of three fixed-size cards for wins, draws and losses, and
 * two label/value rows for goals scored and conceded. Missing stats or an unmatched team fall back
 * to zero. Every number shown is cut at its first '.', so only the part before any decimal point
 * appears.
 */
package stats3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.stats.StatsInfo
import theme.getColors
import theme.getObjectStyle
import theme.getTypography

/**
 * Fixed 88 by 95 dp card with the number over its label. A value such as "12.0" shows as "12", and
 * a value without '.' shows whole.
 */
@Composable
fun StatCard(statsNumber: String, statsText: String) {
    Card(
        modifier = Modifier
            .padding(0.dp)
            .width(88.dp)
            .height(95.dp)
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(getObjectStyle().cornerRadius.card()),
        backgroundColor = getColors().content.background
    ) {
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = statsNumber.substringBefore('.'),
                color = getColors().text.primary,
                style = getTypography().headline,
            )
            Text(
                text = statsText,
                color = getColors().text.secondary,
                style = getTypography().body,
            )
        }
    }
}

@Composable
fun StatsSummaryNumbers(stats: StatsInfo?, teamId: String) {
    // This takes the first standing whose team id matches. It is null when stats or standings is
    // null or no id matches, and then every value below falls back.
    val team = stats?.standings?.find { it.team.id == teamId }
    SummaryHeader(statsText = stringResource(R.string.summary))
    Spacer(modifier = Modifier.height(24.dp))
    // When played is null, the number passed is null, so SummaryHeader shows only the text. The "0
    // " prefix is added here instead. Played 7 gives "7 " plus the text.
    SummaryHeader(
        statsNumber = team?.played?.toString(),
        statsText = if (team?.played != null) stringResource(R.string.matches_played)
        else "0 " + stringResource(R.string.matches_played)

    )
    // SpaceBetween spreads the three cards across the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween

    ) {
        StatCard(statsNumber = team?.won?.toString() ?: "0", statsText = stringResource(R.string.matches_won))
        StatCard(statsNumber = team?.drawn?.toString() ?: "0", statsText = stringResource(R.string.matches_drawn))
        StatCard(statsNumber = team?.lost?.toString() ?: "0", statsText = stringResource(R.string.matches_lost))
    }
    SummaryStats(statsNumber = team?.goalsFor?.toString() ?: "0", statsText = stringResource(R.string.goals))
    SummaryStats(statsNumber = team?.goalsAgainst?.toString() ?: "0", statsText = stringResource(R.string.goals_conceded))
}

@Composable
fun SummaryHeader(statsNumber: String? = null, statsText: String) {
    // A null or empty number shows the text alone. Otherwise "14.5" with "goals" becomes "14
    // goals".
    Text(
        text = if (statsNumber.isNullOrEmpty()) { statsText } else {
            statsNumber.substringBefore('.') + " " + statsText
        },
        color = getColors().text.primary,
        style = getTypography().title,
    )
}

@Composable
fun SummaryStats(statsNumber: String? = "", statsText: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = statsText,
            color = getColors().text.secondary,
            style = getTypography().body,
        )
        Text(
            text = statsNumber?.let { it.substringBefore('.') }!!,
            color = getColors().accentColor,
            style = getTypography().body,
        )
    }
    // A 1 dp divider follows each row in the content background color.
    Divider(
        color = getColors().content.background,
        thickness = 1.dp,
    )
}
