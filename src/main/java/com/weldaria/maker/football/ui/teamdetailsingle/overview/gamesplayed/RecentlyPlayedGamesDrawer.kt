/*
 * Shows a team's recently played games as a titled section, driven by the state held in
 * RecentlyPlayedGamesViewModel. While that state is loading, a progress bar is shown. Once loading
 * ends, a successful result with at least one game is drawn through ShowTypeA under a section
 * header. Clicks are passed back to the caller.
 */
package com.weldaria.maker.football.ui.teamdetailsingle.overview.gamesplayed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components2.ProgressBarModule
import app.match.theme.MatchColorsLocal
import androidx.compose.ui.res.stringResource
import app.components2.SectionHeader
import com.weldaria.maker.common.R
import com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches.ShowTypeA
import games.GamesItem
import app.result.Result
import theme.getColors
import theme.getColorsOverrides

@Composable
fun RecentlyPlayedGamesDrawer(
    modifier: Modifier,
    model: RecentlyPlayedGamesViewModel = hiltViewModel(),
    onMatchClick: (GamesItem) -> Unit,
) {

    // Delegated read of the view model's MutableState, so this recomposes each time the view model
    // swaps in a new state object.
    val uiState by model.uiState
    if(uiState.loading) {
        ProgressBarModule()
    } else {
        when (val result = uiState.recentlyPlayedGames) {
            is Result.Success -> {
                // A Success with null data (the state's default) or an empty games list draws
                // nothing, and so does a Failure below.
                result.data?.let { gamesThisWeek ->
                    if (gamesThisWeek.games.isNotEmpty()) {
                        Column(
                            modifier = modifier
                                .background(color = getColors().background().primary())
                                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                            verticalArrangement = Arrangement.Top
                        ) {
                            SectionHeader(stringResource(R.string.recently_played))
                            // The color overrides are provided only around ShowTypeA, so the
                            // header and background keep the regular theme colors.
                            MatchColorsLocal.provide(getColorsOverrides()) {
                                ShowTypeA(
                                    gamesCurrentWeekInfo = gamesThisWeek,
                                    matches = null,
                                    onMatchClick = { game: GamesItem? -> game?.let(onMatchClick) }
                                )
                            }
                        }
                    }
                }
            }

            is Result.Failure -> {}
        }
    }

}
