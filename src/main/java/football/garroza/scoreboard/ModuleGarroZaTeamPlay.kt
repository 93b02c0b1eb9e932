/*
 * Renders a card that lists a team's passing statistics as labelled rows. Display reads only
 * garroZa.teamStats.stats. For each row it looks up one key with getStatValue and passes the
 * localized label and the value to rowGoalTable. Rows appear in the order written: pass totals
 * first, then successful short and long passes, then two accuracy figures.
 */
package football.garroza.scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.stats.StatsInfo
import theme.LocalColors
import unnamed.NodeContainer

object ModuleGarroZaTeamPlay {
    @Composable
    fun Display(modifier: Modifier, garroZa: StatsInfo) {
        val generalStats = garroZa.teamStats
        val domain = generalStats.stats

        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(NodeContainer.backgroundColor(LocalColors.current))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // There is no subtitle, so the stat column sits directly under the header with 24dp of
            // top padding.
            GarroZaModules.header(stringResource(R.string.team_play))

            Column(
                modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.Top
            ) {
                GarroZaModules.rowGoalTable(
                    stringResource(R.string.total_passes),
                    GarroZaModules.getStatValue(domain, "totalPasses")
                )
                GarroZaModules.rowGoalTable(
                    stringResource(R.string.good_passes),
                    GarroZaModules.getStatValue(domain, "totalSuccessfulPasses")
                )
                GarroZaModules.rowGoalTable(
                    stringResource(R.string.short_ok),
                    GarroZaModules.getStatValue(
                        domain,
                        "successfulShortPasses"
                    )
                )
                GarroZaModules.rowGoalTable(
                    stringResource(R.string.long_ok),
                    GarroZaModules.getStatValue(
                        domain,
                        "successfulLongPasses"
                    )
                )
                // The two accuracy rows pass an extra true argument that the four count rows omit;
                // what it changes is decided inside rowGoalTable.
                GarroZaModules.rowGoalTable(
                    stringResource(R.string.passing_accuracy),
                    GarroZaModules.getStatValue(
                        domain,
                        "passingAccuracy"
                    ),
                    true
                )
                // Only this row passes a second true, so it is the one row with both optional
                // arguments set.
                GarroZaModules.rowGoalTable(
                    stringResource(R.string.long_pass_accuracy),
                    GarroZaModules.getStatValue(
                        domain,
                        "longPassAccuracy"
                    ),
                    true,
                    true
                )
            }
        }
    }
}
