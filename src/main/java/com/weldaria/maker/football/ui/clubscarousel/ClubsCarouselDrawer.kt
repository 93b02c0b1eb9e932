/*
 * Renders one clubs carousel module inside a header/footer wrapper whose divider is driven by a
 * local flag. When the edition result succeeds with a real edition id, it builds a paged team flow
 * once per view model, preset and edition, and hands it to PagedClubsContent. An empty id or a
 * failed result turns the divider off. A progress bar is added whenever the state's loading flag
 * is set, and team clicks pass out as ids.
 */
package com.weldaria.maker.football.ui.clubscarousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.components2.ProgressBarModule
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.page.Preset
import app.pagedclubs.PagedClubsContent
import app.result.Result
import app.ui.header.ModuleHeaderFooter
@Composable
fun ClubsCarouselDrawer(
    viewModel: ClubsCarouselViewModel,
    preset: Preset,
    uiState: ClubsCarouselViewModel.UiStateEditionCurrent?,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderActionClick: (PageRef) -> Unit,
    onTeamClick: (String) -> Unit,
) {

    // Remembered across recompositions and starts true. It is written from three places: the
    // empty-id branch, the failure branch and the content's onLoading callback.
    val showHeader = remember { mutableStateOf(true)}

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        ModuleHeaderFooter(
            moduleHeaderModel,
            onHeaderActionClick,
            hasDivider = showHeader.value
        )
        {

            // A null uiState draws nothing inside the wrapper, neither the list nor the progress
            // bar.
            uiState?.let {
                when(it.clubsCarouselEditionCurrent){
                    is Result.Success -> {
                        // The default state is Success(null), so the id can be null; then neither
                        // branch below shows anything and the divider flag is left unchanged.
                        val editionId = it.clubsCarouselEditionCurrent.value?.id
                        if(editionId == "")
                            // This writes snapshot state during composition, so the wrapper
                            // recomposes without its divider.
                            showHeader.value = false
                        else {
                            editionId?.let {
                                // Keyed on viewModel, preset and edition id, so a new flow is
                                // built only when one of them changes. cachedIn ties the loaded
                                // pages to viewModelScope rather than to this composition.
                                val clubsPaged = remember(viewModel, preset, it) {
                                    val resultsHandler = ClubsCarouselResultHandler(viewModel, preset)
                                    viewModel.getTeamsCarouselByEditionUseCase.setupPagedTeamsFlow(
                                        preset.origin,
                                        it,
                                        resultsHandler
                                    ).cachedIn(viewModel.viewModelScope)
                                }

                                // onLoading copies the content's loading flag straight into the
                                // divider flag, so the divider shows while loading and disappears
                                // when loading ends.
                                PagedClubsContent(
                                    flowPagingData = clubsPaged,
                                    onLoading = {
                                        showHeader.value = it
                                    }
                                ) { teamId ->

                                    onTeamClick(teamId)
                                }
                            }
                        }
                    }
                    is Result.Failure -> {
                        // A failure only hides the divider; no error content is drawn here.
                        showHeader.value = false
                    }
                }
                // This runs after the result branch for either outcome, so the bar can appear
                // below the list.
                if (it.loading)
                    ProgressBarModule()
            }
        }
    }
}
