/*
 * Draws one module as a header-and-footer frame whose body is a horizontal row of match items,
 * chosen from the module's ui state. A failed load or an empty gameweek sets a remembered flag
 * that hides the module. A null state, a success holding null, or any other result draws nothing
 * inside the frame.
 */
package com.weldaria.maker.football.ui.matchescurrentgameweek

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import games.GamesItem
import app.ui.header.ModuleHeaderFooter
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.result.Result
import theme.getSpacings

@Composable
fun MatchesCurrentGameweekDrawer(
    uiState: MatchesCurrentGameweekViewModel.UiStateMatchesCurrentGameweek?,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderActionClick: (PageRef) -> Unit,
    onMatchClick: (GamesItem) -> Unit
) {
    // Remembered across recompositions, so once a failure or an empty list sets it false, the
    // module stays hidden for later states in this composition.
    val showUi = remember { mutableStateOf(true) }
    val title = remember { mutableStateOf("") }
    Column {
        ModuleHeaderFooter(moduleHeaderModel, onHeaderActionClick, showUi.value, title.value) {
            // The module is hidden when loading fails or the gameweek has no games
            when (val gamesByCurrentWeekResult = uiState?.games) {
                is Result.Failure -> {
                    showUi.value = false
                }

                is Result.Success -> {
                    gamesByCurrentWeekResult.value?.let { gameweekGames ->
                        if (gameweekGames.games.isEmpty()) {
                            showUi.value = false
                            return@let
                        }
                        // Padding and item spacing come from the theme spacings, and the row's
                        // items are emitted by MatchesLazyRowContent.
                        LazyRow(
                            contentPadding = PaddingValues(horizontal = getSpacings().horizontalPadding),
                            horizontalArrangement = Arrangement.spacedBy(getSpacings().itemSpacing),
                            content = MatchesLazyRowContent(gameweekGames, onMatchClick)
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
