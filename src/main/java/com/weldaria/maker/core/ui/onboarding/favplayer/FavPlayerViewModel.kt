/*
 * Loads a team's squad for the favourite-player screen and exposes the result and a loading flag
 * as Compose state. getPlayersByTeam sets loading, fetches in viewModelScope, stores the result
 * and only then clears loading. The screen therefore never leaves its progress bar before the new
 * squad result is in place.
 */
package com.weldaria.maker.core.ui.onboarding.favplayer

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSession
import app.repositories.ErrorResult
import app.result.Result
import app.squad.Squad
import app.usecases.GetSquadUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class FavPlayerViewModel @Inject constructor(
    session: AppSession,
    private val getSquadUseCase: GetSquadUseCase,
) : ViewModel() {

    fun getPlayersByTeam(idTeam: String) {
        loadingState.value = UiLoadingState(loading = true)
        viewModelScope.launch {
            val squadState = getSquadUseCase.getSquad(idTeam)

            // The qualified this is needed because the local squadState shadows the property.
            this@FavPlayerViewModel.squadState.value =
                UiSquadState(squad = squadState)
            loadingState.value = UiLoadingState(loading = false)
        }
    }


    /**
     * Starts as a success with no data, which the screen renders as nothing.
     */
    val squadState = mutableStateOf(UiSquadState())
    val loadingState = mutableStateOf(UiLoadingState())

    data class UiSquadState(
        val squad: Result<ErrorResult, Squad> = Result.Success(null)
    )

    data class UiLoadingState(
        val loading: Boolean = false
    )
}
