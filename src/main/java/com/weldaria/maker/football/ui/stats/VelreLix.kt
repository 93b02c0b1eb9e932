/*
 * Builds a team statistics module inside a header/footer frame and picks which sections to show
 * from the stats variant. VelreLix hands its inputs down to Summary, SeasonsLeaders and
 * Classification, which pass them to drawer composables or show a progress bar while data loads.
 * Variants A and B stack the sections vertically, and only A adds season leaders. Variant C puts
 * summary and classification in a horizontally scrolling row. Click callbacks pass through
 * unchanged, so navigation stays with the caller.
 */
package com.weldaria.maker.football.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components2.ProgressBarModule
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.ui.header.ModuleHeaderFooter
import variants.StatsVariant
import app.stats.StatsInfo
import theme.Theme
import games.GamesItem
@Composable
fun VelreLix(
    seasonId: String?,
    dataPagerTournaments: StatsViewModel.UiStateTeamItem?,
    showProgressBarSummary: Boolean?,
    statInfo: StatsInfo?,
    lastResults: StatsViewModel.UiStatePreviousGames?,
    classificationInfo: StatsViewModel.UiStateClassification?,
    cardWidth: Float,
    cardHeight: Float,
    cardSpacing: Float,
    goalsPlayers: StatsViewModel.UiStateGoalsPlayers?,
    assistsPlayers: StatsViewModel.UiStateAssistsPlayers?,
    savesPlayers: StatsViewModel.UiStateSavesPlayers?,
    teamId: String,
    statsVariant: StatsVariant,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderButtonClick: (PageRef) -> Unit,
    onClickTeamStatSingle: (tournamentId: String, teamId: String) -> Unit,
    onClickToDetailGame: (GamesItem) -> Unit,
) {
    // Starts as true and is only read here, so hasDivider is true on every composition.
    val isExpanded = remember { mutableStateOf(true) }
    // There is no top padding and 32 dp at the bottom, which spaces this module from whatever
    // follows it.
    val paddingModifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 32.dp)

    Column(
        modifier = paddingModifier,
        verticalArrangement = Arrangement.Top,
    ) {
        ModuleHeaderFooter(
            moduleHeaderModel,
            buttonAction = onHeaderButtonClick,
            hasDivider = isExpanded.value
        ) {
            when (statsVariant) {
                StatsVariant.A -> {
                    // statsVariant is passed on so the summary drawer can lay itself out for the
                    // active variant.
                    Summary(seasonId, dataPagerTournaments, showProgressBarSummary, statInfo, lastResults, teamId, statsVariant, onClickToDetailGame = onClickToDetailGame)
                    // The card width, height and spacing are used only by the leaders section.
                    SeasonsLeaders(goalsPlayers, assistsPlayers, savesPlayers, cardWidth, cardHeight, cardSpacing)
                    Classification(classificationInfo, teamId, statsVariant, onClickTeamStatSingle)
                }

                StatsVariant.B -> {
                    Summary(seasonId, dataPagerTournaments, showProgressBarSummary, statInfo, lastResults, teamId, statsVariant, onClickToDetailGame = onClickToDetailGame)
                    Classification(classificationInfo, teamId, statsVariant, onClickTeamStatSingle)
                }

                // Summary and classification side by side as fixed-size cards
                StatsVariant.C -> {
                    // Remembering the list state keeps the row's scroll position across
                    // recompositions.
                    val lazyListState = rememberLazyListState()
                    LazyRow(
                        state = lazyListState,
                        horizontalArrangement = Arrangement.spacedBy(Theme.spacings.size20),
                    ) {
                        item {
                            Summary(seasonId, dataPagerTournaments, showProgressBarSummary, statInfo, lastResults, teamId, statsVariant, Modifier
                                .width(352.dp)
                                .height(502.dp), onClickToDetailGame = onClickToDetailGame)
                        }
                        item {
                            // Padding comes after height in the chain, so the 45 dp top inset is
                            // taken from the fixed 510 dp. That leaves 465 dp for content, below
                            // the 502 dp summary card.
                            Classification(classificationInfo, teamId, statsVariant, onClickTeamStatSingle, Modifier
                                .width(328.dp)
                                .height(510.dp)
                                .padding(start = 0.dp, top = 45.dp, end = 0.dp, bottom = 0.dp))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun Summary(
    seasonId: String?,
    dataPagerTournaments: StatsViewModel.UiStateTeamItem?,
    showProgressBarSummary: Boolean?,
    statInfo: StatsInfo?,
    lastResults: StatsViewModel.UiStatePreviousGames?,
    teamId: String,
    statsVariant: StatsVariant,
    modifier: Modifier = Modifier,
    onClickToDetailGame: (GamesItem) -> Unit,
) {
    // Forwards everything unchanged. The modifier defaults to an empty Modifier, so variants A and
    // B get the drawer's own sizing.
    StatsSummaryDrawer(seasonId, dataPagerTournaments, showProgressBarSummary, statInfo, lastResults, teamId, statsVariant, modifier, onClickToDetailGame)
}

@Composable
fun SeasonsLeaders(
    goalsPlayers: StatsViewModel.UiStateGoalsPlayers?,
    assistsPlayers: StatsViewModel.UiStateAssistsPlayers?,
    savesPlayers: StatsViewModel.UiStateSavesPlayers?,
    cardWidth: Float,
    cardHeight: Float,
    cardSpacing: Float,
) {
    // Leaders are shown only once all three lists are loaded
    if (goalsPlayers != null && assistsPlayers != null && savesPlayers != null &&
        !goalsPlayers.loading && !assistsPlayers.loading && !savesPlayers.loading
    ) {
        // Reached only when every list is present and none is loading.
        SeasonLeadersDrawer(goalsPlayers, assistsPlayers, savesPlayers, cardWidth, cardHeight, cardSpacing)
    } else {
        // Any null or still-loading list shows the spinner. For example, loaded goals and assists
        // with saves still loading show only the progress bar.
        ProgressBarModule()
    }
}

@Composable
fun Classification(
    classificationInfo: StatsViewModel.UiStateClassification?,
    teamId: String,
    statsVariant: StatsVariant,
    onClickTeamStatSingle: (tournamentId: String, teamId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only an explicit loading flag shows the spinner. A null classificationInfo makes this check
    // false, so null goes on to the drawer, unlike SeasonsLeaders, which shows the spinner for
    // null.
    if (classificationInfo?.loading == true) {
        ProgressBarModule()
    } else {
        StatsClassificationDrawer(classificationInfo, teamId, statsVariant, onClickTeamStatSingle, modifier)
    }
}
