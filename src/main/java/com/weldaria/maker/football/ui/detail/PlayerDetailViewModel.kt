/*
 * Holds the player detail screen's state. Route arguments are read once from SavedStateHandle, and
 * creating the view model launches two independent coroutines in viewModelScope that run
 * getDetailPlayerInfo and getStatsPlayerInfo. Either one may finish first.
 */
package com.weldaria.maker.football.ui.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repositories.ErrorResult
import kotlinx.coroutines.launch
import app.stats.StatsPlayerInfo
import app.result.Result
import app.usecases2.GetDetailPlayerUseCase
import app.usecases2.GetStatsPlayerUseCase
import app.player.DetailPlayer as DetailPlayerModel

class PlayerDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val getDetailPlayerUseCase: GetDetailPlayerUseCase,
    val getStatsPlayerUseCase: GetStatsPlayerUseCase,
) : ViewModel() {
    /**
     * Missing arguments fall back to defaults: an empty id, "client" as the source and "variant"
     * as the variant. isListPlayers has no default, so it stays null.
     */
    val playerId: String = savedStateHandle.get<String>("playerId") ?: ""

    val source: String = savedStateHandle.get<String>("source") ?: "client"

    val variant: String = savedStateHandle.get<String>("variant") ?: "variant"

    val isListPlayers: Boolean? = savedStateHandle["isListPlayers"]

    val detailPlayerState = mutableStateOf(UiStateDetailPlayer())

    val statsPlayerState = mutableStateOf(UiStateStatsPlayer())

    init {
        viewModelScope.launch { getDetailPlayerInfo() }
        viewModelScope.launch { getStatsPlayerInfo() }
    }

    /**
     * Until it is replaced, each state is not loading and holds Result.Success(null), so a
     * successful result may carry null.
     */
    data class UiStateDetailPlayer(
        val loading: Boolean = false,
        val detailPlayer: Result<ErrorResult, DetailPlayerModel> = Result.Success(null),
    )

    data class UiStateStatsPlayer(
        val loading: Boolean = false,
        val statsPlayer: Result<ErrorResult, StatsPlayerInfo> = Result.Success(null),
    )
}
