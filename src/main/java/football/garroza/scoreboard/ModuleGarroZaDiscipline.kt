/*
 * Renders a team's discipline panel from a StatsInfo: a header, a yellow and red card summary,
 * then a column of labelled count rows. Every value is looked up by key in teamStats.stats through
 * getStatValue. Drawing is done by the shared GarroZaModules helpers.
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
import football.garroza.scoreboard.GarroZaModules.cardsStats
import football.garroza.scoreboard.GarroZaModules.getStatValue
import football.garroza.scoreboard.GarroZaModules.header
import football.garroza.scoreboard.GarroZaModules.rowGoalTable
import com.weldaria.maker.common.R
import theme.LocalColors

@Composable
fun DisplayModuleGarroZaDiscipline(modifier: Modifier, garroZa: StatsInfo) {

    val colors = LocalColors.current
    val stats = garroZa.teamStats.stats

    // The caller's modifier comes first, so its settings apply before the full width, background
    // and 16dp padding.
    Column(
        modifier = modifier.fillMaxWidth()
            .background(colors.background).padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {

        header(stringResource(R.string.discipline))

        // Yellow and red are passed as two arguments in that order, and the red value comes from
        // the "totalRedCards" key.
        cardsStats(getStatValue(stats, "yellowCards"), getStatValue(stats, "totalRedCards"))

        // This uses a new Modifier rather than the caller's. The 36dp top padding separates the
        // rows from the card summary.
        Column(modifier = Modifier.padding(top = 36.dp, bottom = 12.dp), verticalArrangement = Arrangement.Top) {

            // Rows appear top to bottom in call order. Each reads its value from stats by
            // key name, and the keys differ from the labels, such as totalFoulsWon for fouls
            // received.
            rowGoalTable(stringResource(R.string.fouls_received), getStatValue(stats, "totalFoulsWon"))
            rowGoalTable(stringResource(R.string.fouls_committed), getStatValue(stats, "totalFoulsConceded"))
            rowGoalTable(stringResource(R.string.offsides), getStatValue(stats, "offsides"))
            rowGoalTable(stringResource(R.string.penalties_received), getStatValue(stats, "penaltiesTaken"))
            rowGoalTable(stringResource(R.string.penalties_committed), getStatValue(stats, "penaltiesConceded"))
            // Only this row passes isLast = true. If the rows are reordered, move the flag to
            // whichever row ends up last.
            rowGoalTable(stringResource(R.string.handballs_committed), getStatValue(stats, "handballsConceded"), isLast = true)
        }
    }
}
