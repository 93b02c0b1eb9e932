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

/**
 * Shows the goals panel. stats is only read through getStats by string key, so the keys used below
 * must exist in whatever stats holds.
 */
@Composable
internal fun DisplayStatsGoals(
    modifier: Modifier,
    stats: Any,
    colors: List<Color>
){
    // The panel starts collapsed. Because the flag is kept with remember rather than
    // rememberSaveable, it resets to collapsed when the activity is recreated.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Theme.colors.NodeContainer.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Tapping the header flips expanded, which drives both the arrow rotation and the content
        // visibility.
        HeaderStatPlayer(
            title = stringResource( R.string.goals_stats ),
            arrowRotation = getArrowRotationAgree(expanded = expanded),
            onExpandedChange = { expanded = !expanded }
        )
        val state = getTransitionState(expanded = expanded )
        // Setting targetState on every recomposition is what makes AnimatedVisibility animate
        // toward the current expanded value. Without it the content would keep whatever visibility
        // the transition state started with.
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
                        // Total goals is the chart's maximum, and the three foot and header counts
                        // are drawn against it.
                        val value = getStats( list = stats, type = "goals" )
                        //Chart
                        ChartStatsPlayer(
                            values = listOf(
                                getStats( list = stats, type = "rightFootGoals" ),
                                getStats( list = stats, type = "leftFootGoals" ),
                                getStats( list = stats, type = "headedGoals" )
                            ),
                            colors = colors,
                            max = value
                        )
                        // colors is indexed 0 to 2 for right foot, left foot and headed, matching
                        // the chart's value order. A list with fewer than three entries throws
                        // IndexOutOfBoundsException here.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            verticalArrangement = Arrangement.Top
                        ) {
                            //Legend Chart
                            LegendChartStatsPlayer(
                                name = stringResource(R.string.right_foot),
                                value = getStats( list = stats, type = "rightFootGoals" ),
                                porcentage = getStatsPorcentage(
                                    part = getStats( list = stats, type = "rightFootGoals" ),
                                    total = getStats( list = stats, type = "goals" )
                                ),
                                color = colors[0].value
                            )
                            LegendChartStatsPlayer(
                                name = stringResource(R.string.left_foot),
                                value = getStats( list = stats, type = "leftFootGoals" ),
                                porcentage = getStatsPorcentage(
                                    part = getStats( list = stats, type = "leftFootGoals" ),
                                    total = getStats( list = stats, type = "goals" )
                                ),
                                color = colors[1].value
                            )
                            LegendChartStatsPlayer(
                                name = stringResource(R.string.headed),
                                value = getStats( list = stats, type = "headedGoals" ),
                                porcentage = getStatsPorcentage(
                                    part = getStats( list = stats, type = "headedGoals" ),
                                    total = getStats( list = stats, type = "goals" )
                                ),
                                color = colors[2].value
                            )
                        }
                    }
                    Column(
                        modifier = Modifier
                            .padding(top = 36.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // This row shows goals per game played. The percentage helper's result is
                        // divided by 100, so a result of 50 shows as 0.5. The percentage column is
                        // null because this row shows no share.
                        RowSimpleTableStatsPlayer(
                            type = stringResource(R.string.goal_ratio),
                            value = getStatsPorcentage(
                                part = getStats( list = stats, type = "goals" ),
                                total = getStats( list = stats, type = "gamesPlayed" )
                            ) / 100f,
                            porcentage = null
                        )
                        // The penalty and other rows take their share from total goals, not from
                        // games played.
                        RowSimpleTableStatsPlayer(
                            type = stringResource(R.string.penalty_kick),
                            value = getStats( list = stats, type = "penaltyGoals" ),
                            porcentage = getStatsPorcentage(
                                part = getStats( list = stats, type = "penaltyGoals" ),
                                total = getStats( list = stats, type = "goals" )
                            )
                        )
                        RowSimpleTableStatsPlayer(
                            type = stringResource(R.string.other),
                            value = getStats( list = stats, type = "otherGoals" ),
                            porcentage = getStatsPorcentage(
                                part = getStats( list = stats, type = "otherGoals" ),
                                total = getStats( list = stats, type = "goals" )
                            ),
                            padding = true
                        )
                    }
                }
            }
        )
    }
}
