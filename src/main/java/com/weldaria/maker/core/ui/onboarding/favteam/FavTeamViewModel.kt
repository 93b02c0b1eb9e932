/*
 * Loads the team list once when the view model is created and exposes it as Compose state for the
 * favourite-team screen. The fetch runs in viewModelScope, and its Result replaces teamsState
 * together with loading = false.
 */
package com.weldaria.maker.core.ui.onboarding.favteam

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.repositories.ErrorResult
import app.squad.Team
import app.usecases.GetTeamsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FavTeamViewModel @Inject constructor(val getTeamsUseCase: GetTeamsUseCase) : ViewModel() {

    data class UiTeamsState(
        val loading: Boolean = false,
        val teams:  Result<ErrorResult, List<Team>> = Result.Success(null)
    )

    val teamsState = mutableStateOf(UiTeamsState())

    data class UiLoadingState(
        val loading: Boolean = false
    )

    private val loadingState = mutableStateOf(UiLoadingState())


    init {
        /**
         * Loading is set before the coroutine starts, so the first composition already shows the
         * spinner rather than the empty default state.
         */
        teamsState.value = UiTeamsState(
            loading = true
        )
        viewModelScope.launch {
            getTeamsUseCase.getTeams().let { result ->
                teamsState.value = UiTeamsState(
                    loading = false,
                    teams = result
                )
            }
        }
    }
}
