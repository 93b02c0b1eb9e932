/*
 * Draws a collapsible goals panel for a player's statistics with Jetpack Compose. A header toggles
 * a remembered expanded flag, and that flag drives an AnimatedVisibility that shows or hides the
 * body. The body reads every figure from stats by string key through findStat. It feeds the three
 * goal-type counts and their total to a chart, lists the same counts in a legend with their share
 * of total goals, and ends with a small table of goal ratio, penalty goals and other goals.
 */
package app.football.stats

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import theme.Theme
import unnamed.NodeContainer

/**
 * Shows the goals panel. stats is only read through findStat by string key, so the keys used below
 * must exist in whatever stats holds.
 */
@Composable
internal fun DisplayStatsGoals(
    modifier: Modifier,
    stats: Any,
    colors: List<Color>
){
    // remember keeps the flag across recompositions, starting collapsed; it resets only when this
    // composable leaves the composition and is added again.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = NodeContainer.backgroundColor(Theme.colors))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The header click flips expanded, and the arrow rotation comes from the same flag, so the
        // arrow and the body always change together.
        HeaderStatPlayer(
            title = stringResource( R.string.goals_stats ),
            rotation = getArrowRotationAgree(agreed = expanded),
            onClickExpandCard = { expanded = !expanded }
        )
        // Writing targetState on each recomposition tells the visibility state where to go;
        // AnimatedVisibility then moves from its current state toward that target using the enter
        // or exit transition.
        val state = getTransitionState(agreed = expanded)
        state.targetState = expanded
        AnimatedVisibility(
            visibleState = state,
            enter = getEnterTransition(),
            exit = getExitTransition(),
            content = {
                Column(verticalArrangement = Arrangement.Top){
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, top = 24.dp),
                        horizontalArrangement = Arrangement.Start
                    ){
                        // The goals count is the chart's total. The parts follow the order right
                        // foot, left foot, headed, which matches colors[0], colors[1] and
                        // colors[2] in the legend below, so each chart part and its legend row
                        // share a color by position.
                        val value = findStat(stats = stats, name = "goals")
                        //Chart
                        ChartStatsPlayer(
                            values = listOf(
                                findStat(stats = stats, name = "rightFootGoals"),
                                findStat(stats = stats, name = "leftFootGoals"),
                                findStat(stats = stats, name = "headedGoals")
                            ),
                            colors = colors,
                            total = value
                        )
                        // colors must hold at least three entries. Indexes 0 to 2 are read
                        // directly, so a shorter list throws IndexOutOfBoundsException while the
                        // body is composed.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            verticalArrangement = Arrangement.Top
                        ) {
                            //Legend Chart
                            LegendChartStatsPlayer(
                                label = stringResource(R.string.right_foot),
                                value = findStat(stats = stats, name = "rightFootGoals"),
                                percent = percentOf(
                                    part = findStat(stats = stats, name = "rightFootGoals"),
                                    total = findStat(stats = stats, name = "goals")
                                ),
                                color = colors[0]
                            )
                            // This row, like the other legend rows, reads the same keys as the
                            // chart. Renaming a key means changing it in both places.
                            LegendChartStatsPlayer(
                                label = stringResource(R.string.left_foot),
                                value = findStat(stats = stats, name = "leftFootGoals"),
                                percent = percentOf(
                                    part = findStat(stats = stats, name = "leftFootGoals"),
                                    total = findStat(stats = stats, name = "goals")
                                ),
                                color = colors[1]
                            )
                            LegendChartStatsPlayer(
                                label = stringResource(R.string.headed),
                                value = findStat(stats = stats, name = "headedGoals"),
                                percent = percentOf(
                                    part = findStat(stats = stats, name = "headedGoals"),
                                    total = findStat(stats = stats, name = "goals")
                                ),
                                color = colors[2]
                            )
                        }
                    }
                    // The summary table sits below the chart row with extra top spacing. Each row
                    // reads its own keys again instead of reusing value.
                    Column(
                        modifier = Modifier
                            .padding(top = 36.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The goal ratio takes percentOf of goals over gamesPlayed and divides the
                        // result by 100f. It is the only row whose percent is null.
                        RowSimpleTableStatsPlayer(
                            label = stringResource(R.string.goal_ratio),
                            value = percentOf(
                                part = findStat(stats = stats, name = "goals"),
                                total = findStat(stats = stats, name = "gamesPlayed")
                            ) / 100f,
                            percent = null
                        )
                        // Penalty goals are shown as a count with their share of the goals total,
                        // using the same percentOf call as the legend.
                        RowSimpleTableStatsPlayer(
                            label = stringResource(R.string.penalty_kick),
                            value = findStat(stats = stats, name = "penaltyGoals"),
                            percent = percentOf(
                                part = findStat(stats = stats, name = "penaltyGoals"),
                                total = findStat(stats = stats, name = "goals")
                            )
                        )
                        // hideDivider is passed only on this last row, so the table ends without a
                        // trailing divider.
                        RowSimpleTableStatsPlayer(
                            label = stringResource(R.string.other),
                            value = findStat(stats = stats, name = "otherGoals"),
                            percent = percentOf(
                                part = findStat(stats = stats, name = "otherGoals"),
                                total = findStat(stats = stats, name = "goals")
                            ),
                            hideDivider = true
                        )
                    }
                }
            }
        )
    }
}
