/*
 * Draws a collapsible matches section for a player's stats. Tapping the header flips one
 * remembered boolean, which drives both the header's arrow rotation and an animated reveal of a
 * chart, its two-entry legend and a five-row table. Every figure is read from the untyped stats
 * object by key through findStat. Each percentage is computed against gamesDisplayed, so all rows
 * share one denominator.
 */
package app.football.stats

import unnamed.NodeContainer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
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
fun DisplayStatsMatches(
    modifier: Modifier,
    stats: Any,
    colors: List<Color>
) {
    // Held with remember, so the section starts collapsed and stays as set across recompositions.
    // It is not saved across activity recreation.
    val expandedStatsMatches = remember { mutableStateOf(false) }
    Column(
        modifier
            .fillMaxWidth()
            .background(NodeContainer.backgroundColor(LocalColors.current))
            .padding(16.dp)
    ) {
        HeaderStatPlayer(
            stringResource(id = R.string.matches),
            rotation = getArrowRotationAgree(
                agreed = expandedStatsMatches.value
            )
        ) {
            // Flipping the value recomposes the header with a new arrow rotation and gives
            // AnimatedVisibility a new target.
            expandedStatsMatches.value = !expandedStatsMatches.value
        }
        AnimatedVisibility(
            visibleState = getTransitionState(agreed = expandedStatsMatches.value).apply {
                targetState = expandedStatsMatches.value
            },
            enter = getEnterTransition(),
            exit = getExitTransition(),
        ) {
            Column {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 24.dp)
                ) {
                    // The starts and substituteOn values are listed in the same order as colors,
                    // so each slice matches the legend entry below that uses the same index.
                    // timePlayed is passed with the minutes label.
                    ChartStatsPlayer(
                        values = listOf(
                            findStat(stats, "starts"),
                            findStat(stats, "substituteOn")
                        ),
                        colors,
                        findStat(stats, "timePlayed"),
                        stringResource(id = R.string.minutes)
                    )
                    Column(Modifier.fillMaxWidth().padding(top = 28.dp)) {
                        // Indexes colors[0] and colors[1] directly, so the list needs at least two
                        // entries or this throws IndexOutOfBoundsException.
                        LegendChartStatsPlayer(
                            stringResource(R.string.holder),
                            findStat(stats, "starts"),
                            percentOf(
                                findStat(stats, "starts"),
                                gamesDisplayed(stats)
                            ),
                            colors[0]
                        )
                        LegendChartStatsPlayer(
                            stringResource(id = R.string.substitute),
                            findStat(stats, "substituteOn"),
                            percentOf(
                                findStat(stats, "substituteOn"),
                                gamesDisplayed(stats)
                            ),
                            colors[1]
                        )
                    }
                }
                Column(Modifier.padding(top = 36.dp, bottom = 24.dp)) {
                    // With appearances 20 and gamesNotCalled 5, the denominator is 25, so
                    // gamesPlayed 18 is passed to percentOf as 18 against 25.
                    RowSimpleTableStatsPlayer(
                        stringResource(R.string.played),
                        findStat(stats, "gamesPlayed"),
                        percentOf(
                            findStat(stats, "gamesPlayed"),
                            gamesDisplayed(stats)
                        )
                    )
                    RowSimpleTableStatsPlayer(
                        stringResource(id = R.string.holder),
                        findStat(stats, "starts"),
                        percentOf(
                            findStat(stats, "starts"),
                            gamesDisplayed(stats)
                        )
                    )
                    RowSimpleTableStatsPlayer(
                        stringResource(id = R.string.substitute),
                        findStat(stats, "substituteOn"),
                        percentOf(
                            findStat(stats, "substituteOn"),
                            gamesDisplayed(stats)
                        )
                    )
                    RowSimpleTableStatsPlayer(
                        stringResource(id = R.string.replaced),
                        findStat(stats, "substituteOff"),
                        percentOf(
                            findStat(stats, "substituteOff"),
                            gamesDisplayed(stats)
                        )
                    )
                    // The divider is hidden only on this last row, so none is drawn below the
                    // table.
                    RowSimpleTableStatsPlayer(
                        stringResource(id = R.string.not_called_up),
                        findStat(stats, "gamesNotCalled"),
                        percentOf(
                            findStat(stats, "gamesNotCalled"),
                            gamesDisplayed(stats)
                        ),
                        hideDivider = true
                    )
                }
            }
        }
    }
}

// Matches the player appeared in plus the ones he was not called up for.
fun gamesDisplayed(data: Any): Float {
    // Both lookups are summed as Float. For example, appearances 20 and gamesNotCalled 5 give 25,
    // which every row in the section uses as its denominator.
    return findStat(
        data, "appearances"
    ) + findStat(data, "gamesNotCalled")
}
