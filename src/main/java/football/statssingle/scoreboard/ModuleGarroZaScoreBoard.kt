/*
 * Builds a team statistics card from one StatsInfo: ModuleGarroZa reads the games-played, win,
 * draw, loss, goal and goals-conceded figures from its TeamStats by string key once, then hands
 * them as plain Floats to three display composables. Those composables stack under a header and
 * subtitles in a fixed order: a count block, a chart with legend, and a goal section. displayGoals
 * also takes the TeamStats itself, so it can read four more keys for its table. Each display
 * function only formats the values it is given and keeps no state.
 */
package football.statssingle.scoreboard

import theme.defaultContentColor
import theme.secondaryContentColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import theme.Theme
import app.football.stats.ChartStatsPlayer
import app.football.stats.LegendChartStatsPlayer
import app.football.stats.percentOf
import app.stats.StatsInfo
import app.stats.TeamStats
import football.garroza.scoreboard.GarroZaModules.header
import football.garroza.scoreboard.GarroZaModules.linearStats
import football.garroza.scoreboard.GarroZaModules.rowGoalTable
import football.garroza.scoreboard.GarroZaModules.subtitle
import theme.getColors
import theme.getObjectStyle
import theme.getTypography
import unnamed.NodeContainer

@Composable
fun ModuleGarroZa(
    modifier: Modifier,
    garroZa: StatsInfo,
    teamId: String,
) {
    // All figures come from this one TeamStats, so every section of the card shows the same
    // snapshot.
    val teamStats = garroZa.teamStats

    val matchedPlayedVal = teamStats.getStatValue("gamesPlayed")
    // Despite its name, matchesVal is the "won" count; the total number of games is
    // matchedPlayedVal, read from "gamesPlayed".
    val matchesVal = teamStats.getStatValue("won")
    val drawVal = teamStats.getStatValue("drawn")
    val lostVal = teamStats.getStatValue("lost")
    val goalsVal = teamStats.getStatValue("goals")
    val goalsConcededVal = teamStats.getStatValue("goalsConceded")

    // Children render top to bottom in call order, and the gaps between sections come from each
    // subtitle's top padding rather than from an Arrangement.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(NodeContainer.backgroundColor(Theme.colors))
            .padding(16.dp),
    ) {
        header(stringResource(id = R.string.scoreboard_dynamics))
        subtitle(stringResource(id = R.string.total_matches_played), Modifier.padding(top = 12.dp))
        // The total and the won/drawn/lost counts are passed separately; nothing here checks that
        // the three parts add up to the total.
        displayTotalMatchesPlayed(Modifier.padding(vertical = 12.dp), matchedPlayedVal, matchesVal, drawVal, lostVal)
        subtitle(stringResource(id = R.string.matches_scored_vs_conceded), Modifier.padding(top = 16.dp))
        displayMatchesScoredVsConceded(matchedPlayedVal, matchesVal, drawVal, lostVal)
        subtitle(stringResource(id = R.string.goals), Modifier.padding(top = 24.dp))
        displayGoals(goalsVal, goalsConcededVal, teamStats)
    }
}

/**
 * Emits a Column and then a Row with no wrapper, so the two only stack vertically because the
 * caller places them inside its own Column.
 */
@Composable
fun displayTotalMatchesPlayed(modifier: Modifier, matchedPlayedVal: Float, matchesVal: Float, drawVal: Float, lostVal: Float) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(getObjectStyle().card.corner))
            .background(getColors().content.tertiary)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Kotlin's Float.toInt truncates, so 12.7 shows as "12", while a NaN value skips the
        // conversion and shows the literal text "0.0".
        Text(text = if (matchedPlayedVal.isNaN()) "0.0" else matchedPlayedVal.toInt().toString(), color = defaultContentColor(), style = getTypography().headline)
        Text(text = stringResource(id = R.string.matches), color = secondaryContentColor(), style = getTypography().body)
    }
    // The three tiles have equal weight, and their paddings (end 4, horizontal 4, start 4) leave
    // an 8dp gap between neighbouring tiles and none at the outer edges.
    Row(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp)
                .clip(RoundedCornerShape(getObjectStyle().card.corner))
                .background(getColors().content.tertiary)
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The tile formats the value like the total above: NaN shows "0.0", and anything else
            // is truncated to an integer.
            Text(text = if (matchesVal.isNaN()) "0.0" else matchesVal.toInt().toString(), color = defaultContentColor(), style = getTypography().headline)
            Text(text = stringResource(id = R.string.matches_won), color = secondaryContentColor(), style = getTypography().body)
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp)
                .clip(RoundedCornerShape(getObjectStyle().card.corner))
                .background(getColors().content.tertiary)
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(text = if (drawVal.isNaN()) "0.0" else drawVal.toInt().toString(), color = defaultContentColor(), style = getTypography().headline)
            Text(text = stringResource(id = R.string.matches_drawn), color = secondaryContentColor(), style = getTypography().body)
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp)
                .clip(RoundedCornerShape(getObjectStyle().card.corner))
                .background(getColors().content.tertiary)
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(text = if (lostVal.isNaN()) "0.0" else lostVal.toInt().toString(), color = defaultContentColor(), style = getTypography().headline)
            Text(text = stringResource(id = R.string.matches_lost), color = secondaryContentColor(), style = getTypography().body)
        }
    }
}

@Composable
fun displayMatchesScoredVsConceded(matchedPlayedVal: Float, matchesVal: Float, drawVal: Float, lostVal: Float) {
    // items and colors are matched by index (won, drawn, lost), and both the chart and the legend
    // read them by that position, so reordering one list means reordering the other.
    val items = listOf(matchesVal, drawVal, lostVal)
    val colors = listOf(
        getColors().primary,
        getColors().text.secondary,
        getColors().dimension.dividerColor
    )
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The chart gets the three counts together with the games-played total as a separate
            // argument, not the sum of the counts.
            ChartStatsPlayer(items, colors, matchedPlayedVal)
            Column(modifier = Modifier.fillMaxWidth()) {
                // Each legend row gets the raw count and a percentOf result computed from that
                // count and games played, so a row for 5 wins out of 20 games is built from 5 and
                // 20.
                LegendChartStatsPlayer(stringResource(id = R.string.matches_won), items[0], percentOf(items[0], matchedPlayedVal), colors[0])
                LegendChartStatsPlayer(stringResource(id = R.string.matches_drawn), items[1], percentOf(items[1], matchedPlayedVal), colors[1])
                LegendChartStatsPlayer(stringResource(id = R.string.matches_lost), items[2], percentOf(items[2], matchedPlayedVal), colors[2])
            }
        }
    }
}

@Composable
fun displayGoals(goalsVal: Float, goalsConcededVal: Float, teamStats: TeamStats) {
    Column(verticalArrangement = Arrangement.Top) {
        // Scored and conceded are passed as the team and competition values; titleRes is null, and
        // the legend for the two bars is drawn by the Row below.
        linearStats(titleRes = null, teamValue = goalsVal, competitionValue = goalsConcededVal)
        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The dot colors (primary for scored, text.secondary for conceded) are the same first
            // two colors used for won and drawn in the chart above.
            Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(getColors().primary))
            Text(
                text = stringResource(id = R.string.Scored),
                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                color = defaultContentColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().body,
            )
            Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(getColors().text.secondary))
            Text(
                text = stringResource(id = R.string.conceded),
                modifier = Modifier.padding(start = 8.dp),
                color = defaultContentColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().body,
            )
        }
        Column(modifier = Modifier.padding(top = 12.dp, bottom = 12.dp), verticalArrangement = Arrangement.Top) {
            // These four values are read by key here instead of in ModuleGarroZa, which is why
            // this function needs the whole TeamStats and not only the two goal Floats.
            rowGoalTable(stringResource(id = R.string.home_goals), teamStats.getStatValue("homeGoals"))
            rowGoalTable(stringResource(id = R.string.away_goals), teamStats.getStatValue("awayGoals"))
            rowGoalTable(stringResource(id = R.string.penalty_kick), teamStats.getStatValue("penaltyGoals"))
            // Only the last row passes `isLast = true`.
            rowGoalTable(stringResource(id = R.string.headed), teamStats.getStatValue("headedGoals"), isLast = true)
        }
    }
}
