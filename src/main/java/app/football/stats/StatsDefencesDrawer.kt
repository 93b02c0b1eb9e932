/*
 * Draws a collapsible "defensive" stats card for a player. The header toggles a remembered flag
 * that both rotates its arrow and drives an animated section below it. Every figure in that
 * section is read from the untyped stats object with findStat and a string key. Four defensive
 * actions feed a chart and a colour-matched legend, each legend entry shown against their combined
 * total. Tackle and duel tables follow.
 */
package app.football.stats

import unnamed.NodeContainer
import theme.defaultContentColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import theme.LocalColors
import theme.typography

// Sum of the four defensive actions shown in the chart
fun defensiveActionsTotal(stats: Any): Float = findStat(stats, "blockedShots")+findStat(stats, "interceptions")+findStat(stats, "recoveries")+findStat(stats, "totalClearances")
/**
 * The colors list must hold at least four entries, because the legend reads indexes 0 to 3.
 */
@Composable fun DisplayStatsDefences(modifier: Modifier, stats: Any, colors: List<Color>) {
    var showMore by remember { mutableStateOf(false) }
    val colorsTheme = LocalColors.current
    Column(modifier.fillMaxWidth().background(color = NodeContainer.backgroundColor(colorsTheme)).padding(16.dp), verticalArrangement = Arrangement.Top) {
        // Captured once per recomposition so the arrow rotation and the visibility target read the
        // same value.
        val expanded = showMore
        val sDef = stringResource(R.string.defensive)
        HeaderStatPlayer(sDef, getArrowRotationAgree(expanded)) {showMore = !showMore}
        // The target is reassigned on every recomposition, so each header click animates the
        // section toward the new showMore value.
        val visibleState = getTransitionState(expanded); visibleState.targetState = expanded
        AnimatedVisibility(visibleState, enter = getEnterTransition(), exit = getExitTransition()){

            Column(verticalArrangement = Arrangement.Top) {
                // The order here (blocked shots, interceptions, recoveries, clearances) matches
                // the legend rows and the colour indexes 0 to 3, so the chart slices and legend
                // swatches line up.
                val defensive: List<Float> = listOf(
                    findStat(stats, "blockedShots"),
                    findStat(stats, "interceptions"),
                    findStat(stats, "recoveries"),
                    findStat(stats, "totalClearances")
                )

                Row(modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 24.dp), horizontalArrangement = Arrangement.Start) {
                    val s_Recoveries = stringResource(R.string.recoveries)
                    // Besides the four values, the recoveries figure and its label are passed on
                    // their own.
                    ChartStatsPlayer(values = defensive, colors = colors, findStat(stats, "recoveries"), recoveries = s_Recoveries)
                }
                Column(modifier = Modifier.fillMaxWidth().padding(top = 0.dp), verticalArrangement = Arrangement.Top) {
                    val s_Blocked_shots = stringResource(R.string.blocked_shots)
                    val s_Interceptions = stringResource(R.string.interceptions)
                    val s_Recoveries = stringResource(R.string.recoveries)
                    val s_Clearances = stringResource(R.string.clearances)

                    // Each row shows the raw count and percentOf(count, total of the four
                    // actions). For example, with 2, 3, 5 and 10, the total is 20 and this row
                    // gets percentOf(2, 20). The total is recomputed for every row.
                    LegendChartStatsPlayer(s_Blocked_shots, findStat(stats, "blockedShots"), percentOf(findStat(stats, "blockedShots"), defensiveActionsTotal(stats)), colors[0])
                    LegendChartStatsPlayer(s_Interceptions, findStat(stats, "interceptions"), percentOf(findStat(stats, "interceptions"), defensiveActionsTotal(stats)), colors[1])
                    LegendChartStatsPlayer(s_Recoveries, findStat(stats, "recoveries"), percentOf(findStat(stats, "recoveries"), defensiveActionsTotal(stats)), colors[2])
                    LegendChartStatsPlayer(s_Clearances, findStat(stats, "totalClearances"), percentOf(findStat(stats, "totalClearances"), defensiveActionsTotal(stats)), colors[3])
                }
                Text(stringResource(R.string.tackles_blocking)+":", modifier = Modifier.padding(top = 24.dp, bottom = 12.dp), color = defaultContentColor(), style = typography.subtitle)
                Column(modifier = Modifier.padding(top = 12.dp, bottom = 24.dp), verticalArrangement = Arrangement.Top) {
                    val s_Successful = stringResource(R.string.successful)
                    val s_Unsuccessful = stringResource(R.string.unsuccessful)

                    // The third argument is null for both tackle rows.
                    RowSimpleTableStatsPlayer(label = s_Successful, value =  findStat(stats, "tacklesWon"), null)
                    RowSimpleTableStatsPlayer(label = s_Unsuccessful, value = findStat(stats, "tacklesLost"), null)
                }
                Column(modifier = Modifier.padding(top = 12.dp, bottom = 24.dp), verticalArrangement = Arrangement.Top) {
                    val s_Duels = stringResource(R.string.duels)
                    val s_Hand = stringResource(R.string.hand_to_hand)
                    val s_Mid = stringResource(R.string.aerial)

                    HeaderComplexTableStatsPlayer(labelTitle = s_Duels)
                    // The third column is percentOf(groundDuels, duels), the share of all duels
                    // that were on the ground. It is not the win rate, which the won and lost
                    // columns carry.
                    RowComplexTableStatsPlayer(label = s_Hand, value1 = findStat(stats, "groundDuelsWon"), value2 = findStat(stats, "groundDuelsLost"), value3 = percentOf(findStat(stats, "groundDuels"), findStat(stats, "duels")))
                    // s_Mid holds the aerial label. This is the last row, so its divider is
                    // hidden.
                    RowComplexTableStatsPlayer(label = s_Mid, value1 = findStat(stats, "aerialDuelsWon"), value2 = findStat(stats, "aerialDuelsLost"), value3 = percentOf(findStat(stats, "aerialDuels"), findStat(stats, "duels")), hideDivider = true)
                }
            }
        }
    }
}
