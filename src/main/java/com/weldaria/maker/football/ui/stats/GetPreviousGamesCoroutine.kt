package com.weldaria.maker.football.ui.stats

import app.page.Preset
import com.google.android.gms.internal.ads.h_2
import config.ConnectionMode

class GetPreviousGamesCoroutine(private val viewModel: StatsViewModel, private val team: Preset) {
    suspend fun run() {
        viewModel.previousGames[h_2.f(team)] = StatsViewModel.UiStatePreviousGames(loading = true)
        // The fourth argument, 6, goes to getRecentlyPlayedGamesUseCase unchanged. A missing origin
        // falls back to MASTER's type, and a missing competition falls back to an empty string.
        val previousGames = viewModel.getRecentlyPlayedGamesUseCase(
            team.origin?.type ?: ConnectionMode.MASTER.type,
            team.teamId,
            team.competition ?: "",
            6
        )
        viewModel.previousGames[h_2.f(team)] = StatsViewModel.UiStatePreviousGames(
            previousGames = previousGames
        )
    }
}
