/*
 * Keeps squad loading state per preset in a snapshot map that Compose screens read. Each call to
 * getSquadInfo writes a loading entry and then replaces it with the use case result. Both writes
 * happen inside viewModelScope, so loads are tied to the view model's lifetime.
 */
package com.weldaria.maker.football.ui.meltavia

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.h_2
import kotlinx.coroutines.launch
import app.page.Preset
import app.repositories.ErrorResult
import app.result.Result
import app.squad.Squad
import app.players.usecase.GetSquadInfoUseCase

class MeltaViaViewModel(
    private val getSquadInfoUseCase: GetSquadInfoUseCase,
) : ViewModel() {

    val states: SnapshotStateMap<String, UiState> = mutableStateMapOf()

    fun getSquadInfo(preset: Preset) {
        viewModelScope.launch {
            // Written before the call, so readers see the progress bar, and any earlier result
            // under the same key is dropped.
            states[h_2.f(preset)] = UiState(loading = true)
            states[h_2.f(preset)] = UiState(
                loading = false,
                squad = getSquadInfoUseCase(
                    type = preset.origin?.type ?: "", order = preset.order, teamId = preset.teamId
                )
            )
        }
    }

    /**
     * Defaults of false and Success(null) mean an entry shows no players and no progress bar.
     */
    data class UiState(
        val loading: Boolean = false,
        val squad: Result<ErrorResult, Squad?> = Result.Success(null),
    )
}
