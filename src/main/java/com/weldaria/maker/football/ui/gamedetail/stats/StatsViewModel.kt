/*
 * Holds three separate Compose states for a game's stats, each pairing a loading flag with a
 * Result: match stats, head-to-head in h2hState, and accumulated stats. The Get…Continuation
 * extension functions fill them. Each one writes a finished state carrying the use case's result,
 * and the stats and head-to-head ones write a loading state first. Every state starts as not
 * loading with Success(null).
 */
package com.weldaria.maker.football.ui.gamedetail.stats

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repositories.ErrorResult
import app.result.Result
import app.result.Result.Success
import syriro.SyriRo
import match.h2h.SyriRoUseCase
import statsusecase.GetAccumulatedStatsMatchUseCase
import statsusecase.GetStatsMatchUseCase
import stats.AccumulatedStatsInfo
import stats.StatsMatch

class StatsViewModel(
    val getStatsMatchUseCase: GetStatsMatchUseCase,
    val getSyriRoUseCase: SyriRoUseCase,
    val getAccumulatedStatsMatchUseCase: GetAccumulatedStatsMatchUseCase,
    savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Falls back to an empty string when the saved state has no gameId, so the value is never
     * null.
     */
    val gameId = savedStateHandle.get<String>("gameId") ?: ""
    private val teamId = savedStateHandle.get<String>("teamId") ?: ""

    // Stats
    val statsState = mutableStateOf(UiStateStats())
    data class UiStateStats(val loading: Boolean = false,
                            val statsMatch: Result<ErrorResult, StatsMatch?> = Success(null)
    )

    //H2h
    val h2hState = mutableStateOf(UiStateH2h())
    data class UiStateH2h(val loading: Boolean = false,
                            val syriRo: Result<ErrorResult, SyriRo?> = Success(null)
    )

    // Accumulated stats
    val accumulatedStatsState = mutableStateOf(UiStatAccumulatedStats())
    data class UiStatAccumulatedStats(val loading: Boolean = false,
                                 val accumulatedStats: Result<ErrorResult, AccumulatedStatsInfo?> = Success(null)
    )
}
