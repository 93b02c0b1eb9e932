/*
 * Holds the current competition edition as Compose state. getClubsInfo runs the use case in the
 * view model scope and replaces that state with the result, which the clubs screen reads.
 */
package com.weldaria.maker.football.ui.listclubs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clubs.ClubsRepositoryHolder
import app.clubs.GetCompetitionEditionsCurrentUseCase
import app.page.MetadataCollection
import app.repositories.ErrorResult
import app.teams.TeamEdition
import app.result.Result
import kotlinx.coroutines.launch

class ClubsViewModel(
    private val getCompetitionEditionsCurrentUseCase: GetCompetitionEditionsCurrentUseCase,
    val getTeamsByEditionUseCase: ClubsRepositoryHolder

    ) : ViewModel() {

    /**
     * Defaults to Success with null data, so before any load finishes the state means no edition
     * rather than an error.
     */
    data class UiStateEditionCurrent(
        val clubsEditionCurrent: Result<ErrorResult, TeamEdition> = Result.Success(null),
    )

    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: ErrorResult = ErrorResult.UnknownError("Unknown")
    )
    val editionCurrentState: MutableState<UiStateEditionCurrent> = mutableStateOf(UiStateEditionCurrent())
    val pagedState: MutableState<UiErrorPagedState> = mutableStateOf(UiErrorPagedState())

    val isLoading = mutableStateOf(true)
    fun getClubsInfo(metaDataCollections: List<MetadataCollection>){

        /**
         * Each call launches its own coroutine, so when calls overlap, the result that finishes
         * last is the one kept.
         */
        viewModelScope.launch {
            val result = getCompetitionEditionsCurrentUseCase.invoke(metaDataCollections)
            editionCurrentState.value =  UiStateEditionCurrent(clubsEditionCurrent = result)
        }
    }

    fun getIsLoading() = isLoading.value
}
