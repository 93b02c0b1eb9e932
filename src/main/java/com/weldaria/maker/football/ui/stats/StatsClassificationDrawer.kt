/*
 * Draws the classification card of a stats screen from a nullable UI state whose
 * classificationInfo is a Result. On success with at least one row, it finds the row for teamId
 * and cuts out a window of neighbouring rows whose size depends on StatsVariant. That window is
 * shown at a fixed height under a "show full table" link. Tapping the link sets a remembered flag
 * that swaps the window for the whole list. A failure adds nothing below the title, and a progress
 * bar follows the content whenever loading is true, whatever the result.
 */
package com.weldaria.maker.football.ui.stats

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.classification.ClassificationInfo
import classification.ShowClassificationList
import com.weldaria.maker.common.R
import app.components2.ProgressBarModule
import app.result.Result
import theme.colors
import theme.currentTheme
import theme.shapes
import theme.typography
import variants.StatsVariant

/**
 * Card with the classification rows around the given team, expandable to the full table.
 */
@Composable
fun StatsClassificationDrawer(
    uiState: StatsViewModel.UiStateClassification?,
    teamId: String,
    statsVariant: StatsVariant,
    onClickTeamStatSingle: (String, String) -> Unit,
    modifier: Modifier? = Modifier,
) {
    // Remembered per composition and only ever set to true here, so once expanded the card stays
    // expanded until this composable leaves composition.
    var showFull by remember { mutableStateOf(false) }
    // A non-null modifier gets width, height and 8dp vertical padding chained onto it; the null
    // fallback fills width only, without fillMaxHeight.
    Card(
        modifier = modifier
            ?.fillMaxWidth()
            ?.fillMaxHeight()
            ?.padding(0.dp, 8.dp)
            ?: Modifier.fillMaxWidth().padding(0.dp, 8.dp),
        shape = RoundedCornerShape(currentTheme.shapes.elementCornerShape),
        backgroundColor = colors.content.background,
    ) {
        Column(
            Modifier.fillMaxWidth()
        ) {

            Text(
                text = stringResource(id = R.string.classification),
                modifier = Modifier.padding(16.dp),
                color = colors.colors.title,
                style = typography.title,
            )
            // With no state at all, only the title is drawn and no progress bar appears.
            if (uiState != null) {
                when (val classification = uiState.classificationInfo) {
                    is Result.Success -> {
                        val info = classification.value
                        if (info != null && info.data.isNotEmpty()) {
                            // Last entry of the team, or the last row when the team is not listed
                            var currentTeam = info.data.last()
                            // The loop does not break, so if teamId matches several rows the last
                            // match becomes currentTeam.
                            for (item in info.data) {
                                if (item.team.id == teamId) {
                                    currentTeam = item
                                }
                            }
                            // indexOf returns the first row equal to currentTeam, so the index is
                            // always between 0 and size - 1 because the list is non-empty.
                            val currentTeamIndex = info.data.indexOf(currentTeam)
                            val completeClassificationInfo: ClassificationInfo
                            val maxHeight: Dp
                            when (statsVariant) {
                                StatsVariant.A -> {
                                    // The window is five rows, starting two before start. The
                                    // lower bound keeps start - 2 at or above 0, and maxOf keeps
                                    // the range valid for short tables. With 20 rows: index 0
                                    // gives start 2 and rows 0..4; index 10 gives rows 8..12 with
                                    // the team in the middle; index 19 gives start 17 and rows
                                    // 15..19. With 3 rows, start is 2 and minOf trims the end,
                                    // giving rows 0..2.
                                    val start =
                                        currentTeamIndex.coerceIn(2, maxOf(2, info.data.size - 3))
                                    val list = info.data.subList(start - 2, minOf(start + 3, info.data.size))
                                    completeClassificationInfo = ClassificationInfo(5, list)
                                    maxHeight = 282.dp
                                }
                                StatsVariant.B -> {
                                    // The window is three rows around start. With 20 rows, index 0
                                    // gives rows 0..2, index 19 gives start 18 and rows 17..19,
                                    // and index 7 gives rows 6..8.
                                    val start =
                                        currentTeamIndex.coerceIn(1, maxOf(1, info.data.size - 2))
                                    val list = info.data.subList(start - 1, minOf(start + 2, info.data.size))
                                    completeClassificationInfo = ClassificationInfo(3, list)
                                    maxHeight = 188.dp
                                }
                                else -> {
                                    // The window is six rows from start - 3 up to start + 2, so a
                                    // mid-table team is the fourth row. With 20 rows, index 10
                                    // gives rows 7..12, index 0 gives start 3 and rows 0..5, and
                                    // index 19 gives start 17 and rows 14..19.
                                    val start =
                                        currentTeamIndex.coerceIn(3, maxOf(3, info.data.size - 3))
                                    val list = info.data.subList(start - 3, minOf(start + 3, info.data.size))
                                    completeClassificationInfo = ClassificationInfo(6, list)
                                    maxHeight = 340.dp
                                }
                            }

                            if (!showFull) {
                                Column(modifier = Modifier) {
                                    // A fixed height per variant reserves a constant area for the
                                    // window, whatever the number of rows in the list.
                                    Column(
                                        modifier = Modifier.height(
                                            maxHeight
                                        )
                                    ) {
                                        ShowClassificationList(
                                            completeClassificationInfo,
                                            teamId,
                                            false,
                                            onClickTeamStatSingle
                                        )
                                    }
                                    // A 50dp strip centres the link horizontally below the window.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(50.dp),
                                        verticalArrangement = Arrangement.spacedBy(
                                            0.dp,
                                            Alignment.Top
                                        ),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // The click only flips showFull; the resulting
                                        // recomposition takes the else branch and shows the full
                                        // table.
                                        Text(
                                            text = stringResource(id = R.string.show_full_table),
                                            color = colors.accentColor,
                                            style = typography.button,
                                            modifier = Modifier
                                                .padding(vertical = 16.dp)
                                                .clickable { showFull = true },
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                }
                            } else {
                                // Passes the unsliced info, so every row is listed.
                                ShowClassificationList(
                                    info,
                                    teamId,
                                    false,
                                    onClickTeamStatSingle
                                )
                            }
                        }
                    }
                    is Result.Failure -> {
                        // Errors are not shown
                    }
                }
                // This check sits outside the result branches, so the progress bar can appear
                // under already-shown rows or under a failure.
                if (uiState.loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}
