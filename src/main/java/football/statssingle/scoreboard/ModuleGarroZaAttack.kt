/*
 * Renders a team's attack panel for one game from the StatsInfo team stats map, reading each
 * figure through getStatValue by string key. A header comes first, then a row that pairs a
 * two-slice shots chart with its legend, then a four-row table drawn by rowGoalTable. The chart
 * and the legend both split totalShots into shotsOnTarget and the remainder, and they share one
 * color list by index so that each slice matches its legend entry. The per-match row divides by
 * gamesPlayed, which is read once before the layout starts.
 */
package football.statssingle.scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.football.stats.ChartStatsPlayer
import app.football.stats.LegendChartStatsPlayer
import app.football.stats.percentOf
import app.stats.StatsInfo
import football.garroza.scoreboard.GarroZaModules.getStatValue
import football.garroza.scoreboard.GarroZaModules.header
import football.garroza.scoreboard.GarroZaModules.rowGoalTable
import theme.getColors

/**
 * Displays attack stats for a team in a single game.
 * Shows shots, shooting accuracy, shots on target, and shots chart.
 */
@Composable
fun DisplayModuleGarroZaAttack(
    modifier: Modifier,
    garroZa: StatsInfo,
    teamId: String
) {
    // Stats of the team, looked up by key
    val statsMap = garroZa.teamStats.stats

    val goals = getStatValue(statsMap, "goals")
    // Read once here and used as the divisor for the shots-per-match row further down.
    val gamesPlayed = getStatValue(statsMap, "gamesPlayed")

    // Main container
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = getColors().colorsOfBorder.background())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Header
        header(
            title = stringResource(R.string.attack)
        )

        // Shots chart
        Column(verticalArrangement = Arrangement.Top) {
            // Places the chart and the legend column side by side, centered vertically.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Passed to the chart as its total; the two slices add back up to it. For example,
                // 12 shots with 5 on target give slices of 5 and 7.
                val totalShots = getStatValue(statsMap, "totalShots")
                val shootingLabel = stringResource(R.string.shooting)
                // Index 0 colors the on-target slice and index 1 colors the other slice. The
                // legend entries below use the same indices, so reordering this list swaps both
                // together.
                val shootingColors = listOf(
                    getColors().elevation.borderColor,
                    getColors().primary
                )

                // The shooting label reaches the chart through the recoveries parameter. The slice
                // order must match the color order above.
                ChartStatsPlayer(
                    values = listOf(
                        getStatValue(statsMap, "shotsOnTarget"),
                        getStatValue(statsMap, "totalShots") - getStatValue(statsMap, "shotsOnTarget")
                    ),
                    colors = shootingColors,
                    total = totalShots,
                    recoveries = shootingLabel
                )

                // Legend with shots on goal and other shots
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The percentage is taken from on-target shots against all shots, so with 5 of
                    // 12 percentOf receives 5 and 12.
                    LegendChartStatsPlayer(
                        label = stringResource(R.string.on_goal),
                        value = getStatValue(statsMap, "shotsOnTarget"),
                        percent = percentOf(
                            getStatValue(statsMap, "shotsOnTarget"),
                            getStatValue(statsMap, "totalShots")
                        ),
                        color = shootingColors[0]
                    )
                    // Repeats the chart's second slice, total minus on target, so 12 minus 5 gives
                    // 7. Its percentage is taken against the same total.
                    LegendChartStatsPlayer(
                        label = stringResource(R.string.other),
                        value = getStatValue(statsMap, "totalShots") - getStatValue(statsMap, "shotsOnTarget"),
                        percent = percentOf(
                            getStatValue(statsMap, "totalShots") - getStatValue(statsMap, "shotsOnTarget"),
                            getStatValue(statsMap, "totalShots")
                        ),
                        color = shootingColors[1]
                    )
                }
            }
        }

        // Detail stats
        Column(
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Per-match value is totalShots divided by gamesPlayed, read once at the top. For
            // example, 30 over 15 gives 2.
            rowGoalTable(
                name = stringResource(R.string.shots_per_match),
                value = getStatValue(statsMap, "totalShots") / gamesPlayed
            )
            // Shows the same totalShots value that feeds the chart total.
            rowGoalTable(
                name = stringResource(R.string.total_shots),
                value = getStatValue(statsMap, "totalShots")
            )
            rowGoalTable(
                name = stringResource(R.string.shots_on_target),
                value = getStatValue(statsMap, "shotsOnTarget")
            )
            // Accuracy is read as stored under shootingAccuracy and is not computed from the two
            // shot counts shown above. Only this final row passes isLast = true.
            rowGoalTable(
                name = stringResource(R.string.shot_accuracy),
                value = getStatValue(statsMap, "shootingAccuracy"),
                isLast = true
            )
        }
    }
}
