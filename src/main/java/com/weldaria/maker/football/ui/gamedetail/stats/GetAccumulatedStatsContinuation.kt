/*
 * Loads accumulated stats for the match's edition and both teams into accumulatedStatsState.
 */
package com.weldaria.maker.football.ui.gamedetail.stats

import app.data.model.Match

suspend fun StatsViewModel.GetAccumulatedStatsContinuation(gameId: String, match: Match) {
    // Home id then away id, comma-joined, so 12 and 34 give "12,34".
    val teamsId = "${match.homeTeam.id},${match.awayTeam.id}"
    val result = getAccumulatedStatsMatchUseCase(gameId, match.edition.id, teamsId)
    val state = StatsViewModel.UiStatAccumulatedStats(loading = false,result )
    accumulatedStatsState.value = state
}
