/*
 * Draws the overview card of the team stats: a title and then four rows for games played, won,
 * drawn and lost. Each value is read by key from the team's untyped stats through
 * GarroZaModules.getStatValue, and each row is drawn by rowGoalTable.
 */
package football.garroza.scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.stats.StatsInfo
import com.weldaria.maker.common.R
import theme.LocalColors
import unnamed.NodeContainer

/** The team's record: games played, won, drawn and lost. */
@Composable
fun DisplayModuleGarroZaOverview(modifier: Modifier, statsInfo: StatsInfo) {
    // If stats is null or lacks a key, getStatValue returns 0, so the rows show 0 instead of
    // failing.
    val stats = statsInfo.teamStats.stats
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(NodeContainer.backgroundColor(LocalColors.current))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        GarroZaModules.header(stringResource(R.string.overview))
        Column(
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The keys must match those in the stats map exactly. A misspelled key silently shows
            // 0.
            GarroZaModules.rowGoalTable(stringResource(R.string.matches_played), GarroZaModules.getStatValue(stats, "gamesPlayed"))
            GarroZaModules.rowGoalTable(stringResource(R.string.matches_won), GarroZaModules.getStatValue(stats, "won"))
            GarroZaModules.rowGoalTable(stringResource(R.string.matches_drawn), GarroZaModules.getStatValue(stats, "drawn"))
            // isLast = true drops the divider under the final row, so only the first three rows
            // are followed by a divider.
            GarroZaModules.rowGoalTable(
                stringResource(R.string.matches_lost),
                GarroZaModules.getStatValue(stats, "lost"),
                isLast = true
            )
        }
    }
}
