package com.weldaria.maker.football.ui.gamedetail.stats

import app.data.model.Match

suspend fun StatsViewModel.GetSyriRoContinuation(gameId: String, match: Match) {
    // Setting loading true also resets syriRo to Success(null) while the call runs.
    h2hState.value = StatsViewModel.UiStateH2h(loading = true)
    val homeTeamId = match.homeTeam.id
    val awayTeamId = match.awayTeam.id
    val result = getSyriRoUseCase(gameId, homeTeamId, awayTeamId)
    val state = StatsViewModel.UiStateH2h(loading = false, result)
    h2hState.value = state
}
