/*
 * Renders a classification table in Compose: a fixed header row, one row per item in position
 * order, and an optional legend below. ShowClassificationList sorts the data once and composes
 * createHeaderTable, then ClassificationItemDrawer for each item, then createLegend, all inside a
 * FlowRow. Every colour is read from classificationColors with a non-null assertion, so each one
 * used must be set before composition or the screen throws a NullPointerException. Header column
 * widths come from Row weights that split the width in proportion.
 */
package classification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.classification.ClassificationInfo
import app.classification.ClassificationItem
import com.weldaria.maker.common.R
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import theme.Theme
import theme.classification.classificationColors

@Composable
fun ShowClassificationList(
    classificationInfo: ClassificationInfo,
    teamId: String,
    showLegend: Boolean,
    onClickTeamStatSingle: (String, String) -> Unit,
) {
    // sortedBy returns a new list and keeps equal positions in their input order. The same sorted
    // list goes to the legend, so caption entries appear in table order.
    val classificationInfoDataSorted = classificationInfo.data.sortedBy { it.position }
    Column {
        createHeaderTable()
        Divider(color = classificationColors.headerDividerColor!!)
        Column(modifier = Modifier.fillMaxHeight()) {
            FlowRow(
                Modifier.fillMaxWidth(),
                SizeMode.Expand,
                MainAxisAlignment.Start,
                crossAxisAlignment = FlowCrossAxisAlignment.Start,
            ) {
                // A divider follows every row, including the last one before the legend. The 47.dp
                // passed here matches the header row height.
                classificationInfoDataSorted.forEach { item ->
                    ClassificationItemDrawer(item, 47.dp, teamId, onClickTeamStatSingle)
                    Divider(color = classificationColors.itemDividerColor!!)
                }
                // The legend shares the FlowRow with the rows and emits nothing when showLegend is
                // false.
                createLegend(classificationInfoDataSorted, showLegend)
            }
        }
    }
}

@Composable
fun TableElementHeader(text: String, textStyle: TextStyle, modifier: Modifier = Modifier) {
    // Padding is chained after the caller's modifier, so the 7 dp sits inside any weight or
    // padding the caller set. maxLines = 1 keeps each header on one line even in narrow columns.
    Text(
        text = text,
        modifier = modifier.padding(7.dp),
        color = classificationColors.tableElementHeaderColor!!,
        fontSize = 14.sp,
        maxLines = 1,
        style = textStyle,
    )
}

@Composable
fun createHeaderTable() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(classificationColors.headerBackgroundColor!!)
            .height(47.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weights total 4 + 1.1 + 5 × 0.9 = 9.6. The club column gets 4 / 9.6, about 41.7% of
        // the width, and points gets about 11.5%. Each of the five 0.9 columns gets about 9.4%.
        // The extra 25 dp start padding is added before the label's own 7 dp.
        TableElementHeader(
            text = stringResource(R.string.club),
            textStyle = Theme.typography.title40,
            modifier = Modifier
                .weight(4f)
                .padding(start = 25.dp),
        )
        TableElementHeader(
            text = stringResource(R.string.pts_table),
            textStyle = Theme.typography.title50,
            modifier = Modifier.weight(1.1f),
        )
        TableElementHeader(
            text = stringResource(R.string.pj_table),
            textStyle = Theme.typography.body20,
            modifier = Modifier.weight(0.9f),
        )
        TableElementHeader(
            text = stringResource(R.string.pg_table),
            textStyle = Theme.typography.body20,
            modifier = Modifier.weight(0.9f),
        )
        TableElementHeader(
            text = stringResource(R.string.pe_table),
            textStyle = Theme.typography.body20,
            modifier = Modifier.weight(0.9f),
        )
        TableElementHeader(
            text = stringResource(R.string.pp_table),
            textStyle = Theme.typography.body20,
            modifier = Modifier.weight(0.9f),
        )
        TableElementHeader(
            text = stringResource(R.string.goal_difference_table),
            textStyle = Theme.typography.body20,
            modifier = Modifier.weight(0.9f),
        )
    }
}

@Composable
fun createLegend(
    classificationInfoDataSorted: List<ClassificationItem>,
    showLegend: Boolean,
) {
    // With showLegend false, nothing is composed, not even the background box.
    if (showLegend) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(classificationColors.legendBackgroundColor!!)
                .padding(Theme.spacings.size40),
        ) {
            Column {
                Row {
                    // Caption name to colour, one entry per distinct colour
                    mutableMapOf<String, String>().apply {
                        // An entry is added only when both name and colour are non-empty and the
                        // colour is not yet a value in the map. A later item with a mapped name
                        // but a new colour overwrites that name's colour, and the key keeps its
                        // first insertion position in the map's order. Example: (A, #FF0000), (B,
                        // #FF0000), (A, #00FF00) gives A→#FF0000, then skips B, then sets
                        // A→#00FF00. This leaves one entry.
                        classificationInfoDataSorted.forEach { item ->
                            if (isEmpty() && item.caption.name.isNotEmpty() && item.caption.color.isNotEmpty()) {
                                this[item.caption.name] = item.caption.color
                            }
                            if (!containsValue(item.caption.color) && item.caption.name.isNotEmpty() && item.caption.color.isNotEmpty()) {
                                this[item.caption.name] = item.caption.color
                            }
                        }
                    }.forEach {
                        // android.graphics.Color.parseColor throws IllegalArgumentException on a
                        // string it cannot parse, so every stored caption colour must be in a form
                        // it accepts, such as #RRGGBB. The bar is 2 dp wide and 20 dp tall, and
                        // its caption text follows it.
                        Box(
                            modifier = Modifier
                                .background(
                                    Color(
                                        android.graphics.Color.parseColor(
                                            it.value,
                                        ),
                                    ),
                                )
                                .height(20.dp)
                                .width(2.dp),
                        )
                        elementLegend(
                            it.key,
                            Modifier.padding(
                                start = 8.dp,
                                end = 8.dp,
                            ),
                        )
                    }
                }
                // The abbreviation legends are fixed strings in rows of two, with the
                // goal-difference entry alone on the last row. Each row is offset 8 dp from the
                // one above.
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    elementLegend(
                        stringResource(R.string.games_played_legend),
                        Modifier.padding(end = 16.dp),
                    )
                    elementLegend(
                        stringResource(R.string.won_games_legend),
                        Modifier.padding(end = 16.dp),
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    elementLegend(
                        stringResource(R.string.drawn_games_legend),
                        Modifier.padding(end = 16.dp),
                    )
                    elementLegend(
                        stringResource(R.string.lose_games_legend),
                        Modifier.padding(end = 16.dp),
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    elementLegend(
                        stringResource(R.string.goal_difference_legend),
                        Modifier.padding(end = 16.dp),
                    )
                }
            }
        }
    }
}

@Composable
fun elementLegend(text: String, modifier: Modifier) {
    // Legend text is limited to one line and takes its colour from legendElementColor, which must
    // be non-null.
    Text(
        text = text,
        modifier = modifier,
        color = classificationColors.legendElementColor!!,
        maxLines = 1,
        style = Theme.typography.body10,
    )
}
