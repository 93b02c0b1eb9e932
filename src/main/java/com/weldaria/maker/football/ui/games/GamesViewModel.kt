package com.weldaria.maker.football.ui.games

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.page.Preset
import com.google.android.gms.internal.ads.h_2
import kotlinx.coroutines.launch
import model.GamesInfo
import games.usecase.GetGamesByModuleUseCase
import app.repositories.ErrorResult
import app.result.Result

class GamesViewModel(
    private val getGamesByModuleUseCase: GetGamesByModuleUseCase
) : ViewModel() {
    data class Uistate(
        val loading: Boolean = false,
        val gamesInfo: Result<ErrorResult, GamesInfo> = Result.Success(null)
    )

    /**
     * One state per key; a missing key yields null, which GamesDrawer renders as an empty header
     * body.
     */
    val uiStates: SnapshotStateMap<String, Uistate> = mutableStateMapOf<String, GamesViewModel.Uistate>()

    /**
     * Loads the games of the preset's team for one matches layout, keyed by the preset; the
     * loading entry is replaced by the result.
     */
    fun getGamesInfoByModule(preset: Preset, moduleType: String) {
        viewModelScope.launch {
            uiStates[h_2.f(preset)] = Uistate(loading = true)
            uiStates[h_2.f(preset)] = Uistate(gamesInfo = getGamesByModuleUseCase(preset, moduleType))
        }
    }
}
