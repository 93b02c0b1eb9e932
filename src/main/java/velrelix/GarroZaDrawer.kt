/*
 * Stacks stats display modules for one StatsInfo in a full-width column that scrolls vertically.
 * Every module gets the same StatsInfo and a 16 dp top padding, and the order of the calls below
 * fixes their top-to-bottom order. Only some modules also receive teamId.
 */
package velrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.stats.StatsInfo
import football.statssingle.scoreboard.DisplayModuleGarroZaAttack
import football.statssingle.scoreboard.DisplayModuleGarroZaDefense
import football.garroza.scoreboard.DisplayModuleGarroZaOverview
import football.garroza.scoreboard.DisplayModuleGarroZaDiscipline
import football.statssingle.scoreboard.ModuleGarroZa
import football.garroza.scoreboard.ModuleGarroZaTeamCompetitionAverage
import football.garroza.scoreboard.ModuleGarroZaTeamPlay

@Composable
fun GarroZaDrawer(
    garroZa: StatsInfo,
    teamId: String
){
    // rememberScrollState keeps the scroll offset across recompositions, so a new garroZa value
    // does not reset the drawer to the top.
    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top) {
        DisplayModuleGarroZaOverview(Modifier.padding(top = 16.dp), statsInfo = garroZa)
        ModuleGarroZa(Modifier.padding(top = 16.dp), garroZa = garroZa, teamId)
        DisplayModuleGarroZaDefense(Modifier.padding(top = 16.dp), garroZa, teamId = teamId)
        DisplayModuleGarroZaAttack(Modifier.padding(top = 16.dp), garroZa, teamId)
        // Team play and discipline are not passed teamId, unlike the modules around them.
        ModuleGarroZaTeamPlay.Display(Modifier.padding(top = 16.dp), garroZa)
        DisplayModuleGarroZaDiscipline(Modifier.padding(top = 16.dp), garroZa)
        ModuleGarroZaTeamCompetitionAverage.Display(Modifier.padding(top = 16.dp), garroZa, teamId)
    }
}
