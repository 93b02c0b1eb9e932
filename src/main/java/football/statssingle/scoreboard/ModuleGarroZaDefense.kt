/*
 * Renders a team's defense panel for one game: a header followed by a six-row table, each row
 * drawn by rowGoalTable from values looked up in the team stats map by string key. Most rows show
 * a stored value as it is. The first row divides goals conceded by games played, and the tackles
 * row adds tackles won to tackles lost.
 */
package football.statssingle.scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.stats.StatsInfo
import football.garroza.scoreboard.GarroZaModules.getStatValue
import football.garroza.scoreboard.GarroZaModules.header
import football.garroza.scoreboard.GarroZaModules.rowGoalTable
import theme.LocalColors

/**
 * Displays defense stats for a team in a single game.
 * Shows clearances, tackles, blocked shots, tackle success, and interceptions.
 */
@Composable
fun DisplayModuleGarroZaDefense(
    modifier: Modifier,
    garroZa: StatsInfo,
    teamId: String
) {
    // Stats of the team, looked up by key
    val statsMap = garroZa.teamStats.stats

    // Both values are read once here and combined only in the first table row.
    val goalsConceded = getStatValue(statsMap, "goalsConceded")
    val gamesPlayed = getStatValue(statsMap, "gamesPlayed")

    // Main container
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = LocalColors.current.colorsOfBorder.background())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Header
        header(
            title = stringResource(R.string.defense)
        )

        // Detail stats
        Column(
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Conceded per match is goalsConceded over gamesPlayed, so 10 over 5 gives 2.
            rowGoalTable(
                name = stringResource(R.string.conceded_goals_per_match),
                value = goalsConceded / gamesPlayed
            )
            rowGoalTable(
                name = stringResource(R.string.clearances),
                value = getStatValue(statsMap, "totalClearances")
            )
            // The tackle count is the sum of won and lost tackles, so 8 won and 4 lost show as 12.
            rowGoalTable(
                name = stringResource(R.string.tackles),
                value = getStatValue(statsMap, "tacklesWon") + getStatValue(statsMap, "tacklesLost")
            )
            rowGoalTable(
                name = stringResource(R.string.blocked_shots_ss),
                value = getStatValue(statsMap, "blockedShots")
            )
            // The label gets a literal "%" in front. The value comes straight from tackleSuccess
            // and is not derived from the won and lost counts used in the tackles row.
            rowGoalTable(
                name = "%" + stringResource(R.string.tackles_successful),
                value = getStatValue(statsMap, "tackleSuccess")
            )
            // As in the attack table, only the last row sets isLast.
            rowGoalTable(
                name = stringResource(R.string.interceptions),
                value = getStatValue(statsMap, "interceptions"),
                isLast = true
            )
        }
    }
}
