/*
 * Loads a team's squad once, when the view model is created, and exposes it as Compose state for
 * SquadDrawer. The init coroutine sets uiState to loading, calls the use case, and then replaces
 * the state with the result, which also clears loading.
 */
package com.weldaria.maker.football.ui.teamdetailsingle.teamandstaff.squad

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.players.usecase.GetSquadInfoUseCase
import app.repositories.ErrorResult
import app.squad.Squad
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.result.Result

@HiltViewModel
class SquadViewModel @Inject constructor(
    private val getSquadInfoUseCase: GetSquadInfoUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Reads the teamId navigation argument; if it is absent, an empty string is passed on to the
     * use case.
     */
    private val i18nKey = savedStateHandle.get<String>("teamId") ?: ""
    private val source = savedStateHandle.get<String>("source") ?: "client"
    val uiState = mutableStateOf(SquadUiState())

    /**
     * These defaults, not loading with Success(null), are what the drawer sees before the
     * coroutine first runs.
     */
    data class SquadUiState(
        val loading: Boolean = false,
        val squad: Result<ErrorResult, Squad> = Result.Success(null),
    )

    init {
        viewModelScope.launch {
            uiState.value = SquadUiState(
                loading = true,
            )
            // Suspends until the use case returns; the field string is passed on verbatim.
            val squad = getSquadInfoUseCase.invoke(source, "+role,+position,+shirtNumber", i18nKey)
            uiState.value = SquadUiState(
                squad = squad,
            )
        }
    }
}
