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

/** The team's goals: scored, conceded and scored at home. */
object ModuleGarroZaScoreBoard {
    @Composable
    fun displayModuleGarroZaScoreBoard(modifier: Modifier, statsInfo: StatsInfo, teamId: String) {
        val stats = statsInfo.teamStats.stats
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(NodeContainer.backgroundColor(LocalColors.current))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            GarroZaModules.header(stringResource(R.string.goals_stats))
            Column(
                modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.Top
            ) {
                GarroZaModules.rowGoalTable(stringResource(R.string.goals), GarroZaModules.getStatValue(stats, "goals"))
                GarroZaModules.rowGoalTable(stringResource(R.string.goals_conceded), GarroZaModules.getStatValue(stats, "goalsConceded"))
                GarroZaModules.rowGoalTable(
                    stringResource(R.string.home_goals),
                    GarroZaModules.getStatValue(stats, "homeGoals"),
                    isLast = true
                )
            }
        }
    }
}
