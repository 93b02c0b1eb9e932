/*
 * Renders a collapsible card of pass statistics. A header toggles a remembered boolean, and the
 * body, wrapped in AnimatedVisibility, shows three things: a chart with a four-row legend, a
 * long/short/total pass table, and a list of single detail counts. Every figure is read by string
 * key through findStat from the untyped stats argument, and every percentage comes from percentOf.
 * The colors list is shared by position between the chart slices and the legend rows.
 */
package app.football.stats

import theme.defaultContentColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import theme.getColors
import theme.LocalColors
import theme.typography
import unnamed.NodeContainer

/**
 * colors must hold at least four entries, because the legend indexes 0 to 3 directly; a shorter
 * list throws IndexOutOfBoundsException once the expanded body is composed.
 */
@Composable
fun DisplayStatsDistribution(modifier: Modifier, stats: Any, colors: List<Color>) {
    // Uses remember rather than a saveable state, so the card starts collapsed and goes back to
    // collapsed whenever this composable leaves and re-enters composition.
    val expanded = remember { mutableStateOf(false) }
    val themeColors = LocalColors.current
    Column(
        modifier
            .fillMaxWidth()
            .background(NodeContainer.backgroundColor(themeColors))
            .padding(16.dp)
        , verticalArrangement = Arrangement.Top
    ) {
        // The header sits outside AnimatedVisibility, so it stays visible while collapsed; its
        // click flips expanded, which recomposes both the arrow rotation and the transition target
        // below.
        HeaderStatPlayer(
            title = stringResource(R.string.distribution),
            rotation = getArrowRotationAgree(agreed = expanded.value),
            onClickExpandCard = { expanded.value = !expanded.value}
        )
        // The visibility transition state is fetched from expanded.value on each recomposition,
        // and the next line pushes the current value into targetState so the animation runs toward
        // whatever the header last toggled.
        val state = getTransitionState(agreed = expanded.value)
        state.targetState = expanded.value
        AnimatedVisibility(
            visibleState = state,
            enter = getEnterTransition(),
            exit = getExitTransition()
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 24.dp), horizontalArrangement = Arrangement.Start
                ) {
                    // The chart total is the stored totalPasses value, not the sum of the four
                    // stats below. If the stored total differs from that sum, the slices and the
                    // legend percentages are measured against it anyway.
                    val totalPasses = findStat(stats = stats, name = "totalPasses").toFloat()
                    val stat1 = findStat(stats = stats, name = "successfulShortPasses").toFloat()
                    val stat2 = findStat(stats = stats, name = "unsuccessfulShortPasses").toFloat()
                    val stat3 = findStat(stats = stats, name = "successfulLongPasses").toFloat()
                    val stat4 = findStat(stats = stats, name = "unsuccessfulLongPasses").toFloat()
                    val legend = stringResource(R.string.passes)

                    // The order here fixes the pairing: stat1 to stat4 line up with colors[0] to
                    // colors[3], which the legend rows below reuse, so a slice and its legend
                    // entry share a color only while both orders match.
                    val listDataChart = listOf(stat1, stat2, stat3, stat4)
                    ChartStatsPlayer(values = listDataChart, colors = colors, total = totalPasses, recoveries = legend)
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 0.dp)
                        , verticalArrangement = Arrangement.Top
                    ) {
                        // Each legend percentage divides one category by the overall totalPasses.
                        // For example, 30 successful short passes out of 100 total gives
                        // percentOf(30, 100).
                        LegendChartStatsPlayer(
                            label = stringResource(R.string.short_ok),
                            value = stat1,
                            percent = percentOf(stat1, totalPasses),
                            colors[0]
                        )
                        LegendChartStatsPlayer(
                            label = stringResource(R.string.short_ko),
                            value = stat2,
                            percent = percentOf(stat2, totalPasses),
                            color = colors[1]
                        )
                        LegendChartStatsPlayer(
                            label = stringResource(R.string.long_ok),
                            value = stat3,
                            percent = percentOf(stat3, totalPasses),
                            color = colors[2]
                        )
                        LegendChartStatsPlayer(
                            label = stringResource(R.string.long_ko),
                            value = stat4,
                            percent = percentOf(stat4, totalPasses),
                            color = colors[3]
                        )
                    }
                }
                Column(
                    Modifier
                        .padding(top = 24.dp, bottom = 24.dp)
                    , verticalArrangement = Arrangement.Top
                ) {
                    // The rows below pass findStat results as they are, without the toFloat
                    // conversion used for the chart, so this table works in whatever type findStat
                    // returns.
                    HeaderComplexTableStatsPlayer(stringResource(R.string.passes))
                    // The long-pass success rate uses its own denominator, the successful plus
                    // unsuccessful long passes. For example, 12 successful and 8 unsuccessful give
                    // total1 = 20, and the percentage is computed from 12 out of 20.
                    val total1 =
                        findStat(stats = stats, name = "successfulLongPasses") + findStat(
                            stats = stats,
                            name = "unsuccessfulLongPasses"
                        )
                    RowComplexTableStatsPlayer(
                        label = stringResource(R.string.long_passes),
                        value1 = findStat(stats = stats, name = "successfulLongPasses"),
                        value2 = findStat(stats = stats, name = "unsuccessfulLongPasses"),
                        value3 = percentOf(
                            findStat(stats = stats, name = "successfulLongPasses"),
                            total1
                        )
                    )
                    // Same as the long row, but for short passes: 30 successful and 10
                    // unsuccessful give total2 = 40, so percentOf receives 30 and 40.
                    val total2 =
                        findStat(stats = stats, name = "successfulShortPasses") + findStat(
                            stats = stats,
                            name = "unsuccessfulShortPasses"
                        )
                    RowComplexTableStatsPlayer(
                        label = stringResource(R.string.short_passes),
                        value1 = findStat(stats = stats, name = "successfulShortPasses"),
                        value2 = findStat(stats = stats, name = "unsuccessfulShortPasses"),
                        value3 = percentOf(
                            findStat(stats = stats, name = "successfulShortPasses"),
                            total2
                        )
                    )
                    // Unlike the two rows above, the total row divides the combined successful
                    // long and short passes by the stored totalPasses, not by the sum of all four
                    // categories. With 42 successful passes and a stored total of 60, percentOf
                    // receives 42 and 60. hideDivider marks it as the last row of the table.
                    RowComplexTableStatsPlayer(
                        label = stringResource(R.string.total),
                        value1 = findStat(stats = stats, name = "successfulLongPasses") + findStat(
                            stats = stats,
                            name = "successfulShortPasses"
                        ),
                        value2 = findStat(stats = stats, name = "unsuccessfulLongPasses") + findStat(
                            stats = stats,
                            name = "unsuccessfulShortPasses"
                        ),
                        value3 = percentOf(
                            findStat(stats = stats, name = "successfulLongPasses") + findStat(
                                stats = stats,
                                name = "successfulShortPasses"
                            ),
                            findStat(stats = stats, name = "totalPasses")
                        ),
                        hideDivider = true
                    )
                }
                Column(
                    Modifier
                        .padding(top = 12.dp, bottom = 24.dp)
                    , verticalArrangement = Arrangement.Top
                ) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp), horizontalArrangement = Arrangement.Start
                    ) {
                        // weight is available here because the Text is inside a Row. As the only
                        // weighted child, it takes all the width that padding leaves.
                        Text(
                            text = stringResource(R.string.detail),
                            modifier = Modifier.weight(1.5f),
                            color = defaultContentColor(),
                            style = typography.label
                        )
                    }
                    // The divider separates the detail heading from the rows and takes its color
                    // from the theme's dimension divider setting, not from the colors argument.
                    Divider(
                        Modifier.padding(vertical = 12.dp),
                        color = getColors().dimension.dividerColor
                    )
                    // The detail rows each show one stored count read directly by key, with no
                    // denominator, so no percentage is computed for them.
                    RowSimpleTableStatsPlayer(
                        label = stringResource(R.string.to_the_hole),
                        value = findStat(stats = stats, name = "keyPasses"),
                        null
                    )
                    RowSimpleTableStatsPlayer(
                        label = stringResource(R.string.total_forward),
                        value = findStat(stats = stats, name = "forwardPasses"),
                        null
                    )
                    RowSimpleTableStatsPlayer(
                        label = stringResource(R.string.total_backwards),
                        value = findStat(stats = stats, name = "backwardPasses"),
                        null
                    )
                    RowSimpleTableStatsPlayer(
                        label = stringResource(R.string.total_right_side),
                        value = findStat(stats = stats, name = "rightsidePasses"),
                        null
                    )
                    RowSimpleTableStatsPlayer(
                        label = stringResource(R.string.total_left_side),
                        value = findStat(stats = stats, name = "leftsidePasses"),
                        null
                    )
                    // Only this final detail row sets hideDivider, matching the total row of the
                    // table above, so no divider is drawn under the last entry of the card.
                    RowSimpleTableStatsPlayer(
                        label = stringResource(R.string.corners_taken),
                        value = findStat(stats = stats, name = "cornersTaken"),
                        null,
                        hideDivider = true
                    )
                }
            }
        }
    }

}
