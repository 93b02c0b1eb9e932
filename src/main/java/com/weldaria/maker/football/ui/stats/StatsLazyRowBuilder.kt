/*
 * Builds the content of a lazy list for team statistics. An instance is passed wherever a
 * LazyListScope lambda is expected, and invoking it adds two items in a fixed order: the summary
 * block first, then the classification block. The constructor only stores values, and each item
 * forwards a subset of them to its drawer, with teamId and statsVariant shared by both.
 */
package com.weldaria.maker.football.ui.stats

import androidx.compose.foundation.lazy.LazyListScope
import games.GamesItem
import app.stats.StatsInfo
import variants.StatsVariant

class StatsLazyRowBuilder(
    private val seasonId: String,
    private val statsSummary: StatsViewModel.UiStateTeamItem?,
    private val isLoading: Boolean?,
    private val teamInfo: StatsInfo?,
    private val statsState: StatsViewModel.UiStatePreviousGames?,
    private val teamId: String,
    private val statsVariant: StatsVariant,
    private val onClickToDetailGame: (GamesItem) -> Unit,
    private val contentHash: Int,
    private val flags: Int,
    private val summaryData: StatsViewModel.UiStateClassification?,
    private val onRowAction: (String, String) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Each call adds the two items again from the stored constructor values, so this builder keeps
     * no state between calls.
     */
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item {
                StatsSummaryDrawer(
                    seasonId = seasonId,
                    statsSummary = statsSummary,
                    isLoading = isLoading,
                    teamInfo = teamInfo,
                    statsState = statsState,
                    teamId = teamId,
                    statsVariant = statsVariant,
                    onClickToDetailGame = onClickToDetailGame
                )
            }
            // onRowAction is passed through unchanged as the classification drawer's click handler
            // for a single team row.
            item {
                StatsClassificationDrawer(
                    uiState = summaryData,
                    teamId = teamId,
                    statsVariant = statsVariant,
                    onClickTeamStatSingle = onRowAction
                )
            }
        }
    }
}
