/*
 * Draws a collapsible card of a player's offensive stats with Jetpack Compose. A header toggles a
 * remembered expanded flag, and that flag drives both the arrow rotation and the transition state
 * that shows or hides the body. Each figure in the body is read by name from `stats` through
 * `findStat`. The body holds a chart with a legend comparing shots on and off target against
 * `totalShots`, then table rows for shots on target, assists and dribbles, with percentages from
 * `percentOf`.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import theme.LocalColors

@Composable
fun displayStatsOffensives(
    modifier: Modifier,
    stats: Any,
    colors: List<Color>,
) {
    // `remember` keeps the flag across recompositions, so the card starts collapsed and stays as
    // the user left it while the composable stays in composition.
    val isExpanded = remember { mutableStateOf(false) }
    val themeColors = LocalColors.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(themeColors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        val title = stringResource(R.string.offensive)
        val arrowRotation = getArrowRotationAgree(isExpanded.value)
        // The lambda flips the flag, which recomposes this function and updates both the arrow and
        // the visibility target.
        HeaderStatPlayer(title, arrowRotation, {
            isExpanded.value = !isExpanded.value
        })

        // The target is reassigned just below on every recomposition, so the animation always
        // follows the current flag, whatever state `getTransitionState` starts from.
        val visibleState = getTransitionState(isExpanded.value)

        // Start the animation immediately.
        visibleState.targetState = isExpanded.value

        AnimatedVisibility(
            visibleState = visibleState,
            enter = getEnterTransition(),
            exit = getExitTransition(),
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                ) {


                    // `totalShots` is the chart total and the denominator for both legend
                    // percentages.
                    val totalTouches = findStat(stats = stats, name = "totalShots")
                    val labelTouches = stringResource(R.string.shooting)

                    // The order here pairs with the colors by position: `shotsOnTarget` uses
                    // `colors[0]` and `shotsOffTarget` uses `colors[1]`. The caller must therefore
                    // pass at least two colors, or the legend lookups throw
                    // `IndexOutOfBoundsException`.
                    val values = listOf(
                        findStat(stats = stats, "shotsOnTarget"),
                        findStat(stats = stats, "shotsOffTarget")
                    )

                    ChartStatsPlayer(
                        values = values,
                        colors = colors,
                        total = totalTouches,
                        recoveries = labelTouches
                    )


                    // Right side: Legends
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 28.dp),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        val labelOnTarget = stringResource(R.string.on_goal)
                        val valueShotsOnTarget =
                            findStat(stats = stats, name = "shotsOnTarget")
                        val percentOnTarget =
                            percentOf(valueShotsOnTarget, totalTouches)

                        LegendChartStatsPlayer(
                            label = labelOnTarget,
                            value = valueShotsOnTarget,
                            percent = percentOnTarget,
                            color = colors[0]
                        )
                        // The "other" legend shows the off-target count against the same total.
                        // For example, 3 on target, 2 off and a total of 5 give `percentOf(3, 5)`
                        // and `percentOf(2, 5)`.
                        val valueOther = findStat(stats = stats, "shotsOffTarget")
                        LegendChartStatsPlayer(
                            label = stringResource(R.string.other),
                            value = valueOther,
                            percent = percentOf(valueOther, totalTouches),
                            color = colors[1]
                        )
                    }
                }

                // The table repeats the on-target figure and looks up `totalShots` again for its
                // percentage.
                Column(
                    modifier = Modifier.padding(top = 36.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    val labelOnTarget = stringResource(R.string.on_goal)
                    val valueShotsOnTarget =
                        findStat(stats = stats, name = "shotsOnTarget")
                    val percentOnTarget =
                        percentOf(valueShotsOnTarget, findStat(stats = stats, name = "totalShots"))


                    RowSimpleTableStatsPlayer(
                        label = labelOnTarget,
                        value = valueShotsOnTarget,
                        percent = percentOnTarget,
                    )

                    // Assists pass a null percent, so this row shows only a count.
                    val labelAssist =  stringResource(R.string.assists)
                    val valueAssist = findStat(stats = stats, "goalAssists")
                    RowSimpleTableStatsPlayer(
                        label = labelAssist,
                        value = valueAssist,
                        percent = null,
                    )


                    val labelDribbles= stringResource(R.string.dribbles)
                    val valueDribles = findStat(stats = stats, "successfulDribbles")
                    // No dribble total is read from `stats`, so it is built here. For example, 4
                    // successful plus 6 unsuccessful gives 10, and the row shows `percentOf(4,
                    // 10)`.
                    val totalDribles =  valueDribles + findStat(stats = stats, "unsuccessfulDribbles")
                    val percentDribbles =percentOf(valueDribles, totalDribles)

                    RowSimpleTableStatsPlayer(
                        label = labelDribbles,
                        value = valueDribles,
                        percent = percentDribbles,
                    )
                }
            }
        }
    }
}
