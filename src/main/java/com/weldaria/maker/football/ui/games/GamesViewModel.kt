package com.weldaria.maker.football.ui.games

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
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
}
