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
import football.garroza.scoreboard.GarroZaModules.getStatValue
import football.garroza.scoreboard.GarroZaModules.header
import football.garroza.scoreboard.GarroZaModules.rowGoalTable
import theme.LocalColors

/** The team's season totals at a glance: games played, goals scored and conceded, assists and passes. */
@Composable
fun DisplayModuleGarroZaOverview(modifier: Modifier, statsInfo: StatsInfo) {
    val stats = statsInfo.teamStats.stats
    Column(
        modifier = modifier.fillMaxWidth().background(LocalColors.current.background).padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        header(stringResource(R.string.overview))
        Column(modifier = Modifier.padding(top = 24.dp, bottom = 12.dp), verticalArrangement = Arrangement.Top) {
            rowGoalTable(stringResource(R.string.matches_played), getStatValue(stats, "gamesPlayed"))
            rowGoalTable(stringResource(R.string.goals), getStatValue(stats, "goals"))
            rowGoalTable(stringResource(R.string.conceded_goals), getStatValue(stats, "goalsConceded"))
            rowGoalTable(stringResource(R.string.assists), getStatValue(stats, "goalAssists"))
            rowGoalTable(stringResource(R.string.passes), getStatValue(stats, "totalPasses"), isLast = true)
        }
    }
}
