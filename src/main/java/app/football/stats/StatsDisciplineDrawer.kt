/*
 * Renders a collapsible discipline section for a player's stats. A remembered boolean drives both
 * the header arrow's rotation and an AnimatedVisibility, and tapping the header flips it. The
 * animated body shows a card summary and four stat rows, each value fetched from stats through
 * findStat by a string key.
 */
package app.football.stats

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import theme.Theme

@Composable
fun displayStatsDiscipline(
    modifier: Modifier,
    stats: Any,
    colors: List<Color>
) {
    // Kept in remember so the open or closed flag survives recomposition; it starts as false, so
    // the table is hidden when the section first appears.
    val showDiscipline = remember {
        mutableStateOf(false)
    }
    val themeColors = Theme.colors
    Column(
        modifier
            .fillMaxWidth()
            .background(themeColors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {

        // Recomputed from the flag on every recomposition, so the arrow follows each toggle.
        val arrowRotation = getArrowRotationAgree(showDiscipline.value)

        HeaderStatPlayer(
            title = stringResource(R.string.discipline),
            rotation = arrowRotation,
        ) {
            // logica en el onclick de que si es true se agregue tabla o sino se quite
            showDiscipline.value = !showDiscipline.value
        }

        //----------------------- Tabla discipline -----------------------------------
        AnimatedVisibility(
            visibleState = getTransitionState(showDiscipline.value).apply {
                // The transition state's target is set to the current flag each time, so
                // AnimatedVisibility animates toward open or closed after every tap.
                targetState = showDiscipline.value
            },
            enter = getEnterTransition(),
            exit = getExitTransition()
        ) {
            Column {
                // Yellow cards and total red cards are passed together to the card summary shown
                // above the rows.
                DisplayCardsStatPlayer(
                    findStat(
                        stats,
                        "yellowCards"
                    ),
                    findStat(
                        stats,
                        "totalRedCards"
                    )
                )
                // Vertical padding separates the rows from the card summary and from whatever
                // follows the section.
                Column(modifier = Modifier.padding(top = 24.dp, bottom = 24.dp)) {
                    RowSimpleTableStatsPlayer(
                        label = stringResource(R.string.fouls_received),
                        value = findStat(stats, "totalFoulsWon"),
                        percent = null
                    )
                    RowSimpleTableStatsPlayer(
                        label = stringResource(R.string.fouls_committed),
                        value = findStat(stats, "totalFoulsConceded"),
                        percent = null
                    )
                    RowSimpleTableStatsPlayer(
                        label = stringResource(R.string.second_yellow),
                        value = findStat(stats, "redCards2NdYellow"),
                        percent = null
                    )
                    // Only this last row passes hideDivider explicitly, with the value false.
                    RowSimpleTableStatsPlayer(
                        label = stringResource(R.string.direct_red_cards),
                        value = findStat(stats, "straightRedCards"),
                        percent = null,
                        hideDivider = false
                    )
                }
            }
        }

        //----------------------- Tabla discipline -----------------------------------
    }
}
