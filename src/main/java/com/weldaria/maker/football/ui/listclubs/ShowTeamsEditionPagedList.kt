/*
 * Shows the clubs screen's paged team editions as a progress bar, an error view, an empty view or
 * a lazy list. It reads the view model's loading flag and paged error state, and collects the
 * paging flow into lazy items. Once a terminal state or any item is composed, it clears the
 * loading flag. The error view's retry resets the error state and calls getClubsInfo with the
 * given metadata collections.
 */
package com.weldaria.maker.football.ui.listclubs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.clubs2.ClubItem
import app.components2.ProgressBarModule
import app.page.MetadataCollection
import app.squad.TeamEdition
import app.ui.error.EmptyView
import app.ui.error.ErrorView
import com.weldaria.maker.common.R
import kotlinx.coroutines.flow.Flow
import theme.getSpacings

/**
 * State of the team loading status and a list of team items
 * that can load more items when they're combined, breaking it into pages
 *
 * @param viewModel implements the clubs viewModel
 * @param onTeamClick to listen for team making click on item.
 */
@Composable
internal fun ShowTeamsEditionPagedList(viewModel: ClubsViewModel,
                                       metaDataCollections: List<MetadataCollection>,
                                       state: Flow<PagingData<TeamEdition>>,
                                       onTeamClick: (teamId: String) -> Unit) {

    // Screen height in dp fixes the column height, so the progress bar and the list each take one
    // full screen.
    val getScreenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Nothing returns after the progress bar, so the branches below may compose in the same pass.
    if (viewModel.getIsLoading()) {
        Column(modifier = Modifier.height(getScreenHeight),
            verticalArrangement = Arrangement.Top) {
            ProgressBarModule()
        }
    }
    val pagedCompetitionMatchesList = state.collectAsLazyPagingItems()
    // The empty or error branch needs zero items and append at its end. While pages are still
    // loading, the else branch draws an empty list instead.
    when {
        /**
         * below we evaluate if we have some loading errors and empty list
         */
        pagedCompetitionMatchesList.itemCount <= 0 && pagedCompetitionMatchesList.loadState.append.endOfPaginationReached -> {
            // The error flag is set elsewhere, for example by ClubSelectedHandler, and is read
            // here only after paging has finished.
            val isErrorState = viewModel.pagedState.value.error
            val isLoadingState = viewModel.isLoading
            if (isErrorState) {
                if (viewModel.getIsLoading())
                    // Clearing the flag removes the progress bar on the next recomposition, so it
                    // does not stay on top of the error view.
                    isLoadingState.value = false
                // Retry first restores the default UiErrorPagedState, so the error view is no
                // longer chosen, then requests the clubs again.
                ErrorView(viewModel.pagedState.value.errorType, onButtonClick = {
                    viewModel.pagedState.value = ClubsViewModel.UiErrorPagedState()
                    viewModel.getClubsInfo(metaDataCollections)
                })
            } else {
                if (viewModel.getIsLoading())
                    isLoadingState.value = false
                EmptyView(stringResource(R.string.no_results_available))
            }
        }
        else -> {
            Column(modifier = Modifier.height(getScreenHeight),
                verticalArrangement = Arrangement.Top) {
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(space = getSpacings().itemSpacing),
                    contentPadding = PaddingValues(vertical = getSpacings().itemSpacing)
                ) {
                    // Reading an index of the lazy paging items can trigger loading the next page
                    // as the list scrolls.
                    items(pagedCompetitionMatchesList.itemCount) {
                        if (viewModel.getIsLoading())
                            // The first composed item ends the loading state.
                            viewModel.isLoading.value = false
                        val competitionMatches = pagedCompetitionMatchesList[it]
                        // Null entries are placeholders for items not yet loaded and are skipped.
                        if (null != competitionMatches) {
                            ClubItem(teamEdition = competitionMatches,
                                onTeamClick = { team: String -> onTeamClick(team) }
                            )
                        }
                    }
                }
            }
        }
    }
}
