/*
 * Holds the stats screen's state. It reads "teamId" and "source" from the saved navigation
 * arguments and fetches through the use case once at construction and again on each getGarroZa
 * call. The latest UiGarroZa sits in Compose state, so a composable reading getUiState recomposes
 * when it changes.
 */
package com.weldaria.maker.football.ui.garroza

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repositories.ErrorResult
import app.result.Result
import app.garroza.GetGarroZaUseCase
import app.stats.StatsInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GarroZaViewModel @Inject constructor(
    private val getGarroZaUseCase: GetGarroZaUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing argument falls back to an empty string, which is still passed to the use case.
     */
    private val source = savedStateHandle.get<String>("source") ?: ""
    private val teamId = savedStateHandle.get<String>("teamId") ?: ""

    private val uiState = mutableStateOf(UiGarroZa())
    fun getUiState(): UiGarroZa {
        return uiState.value
    }

    init {
        getGarroZa()
    }

    fun getGarroZa() {
        viewModelScope.launch {
            // Building a fresh UiGarroZa also resets garroZa to Success(null), hiding any earlier
            // error or data during the fetch.
            uiState.value = UiGarroZa(loading = true)
            val res = getGarroZaUseCase.invoke(teamId = teamId, source = source)
            uiState.value = UiGarroZa(loading = false, garroZa = res)
        }
    }

    data class UiGarroZa(
        val loading: Boolean = false,
        val garroZa: Result<ErrorResult, StatsInfo> = Result.Success(null)
    )
}
