/*
 * Marks statsState loading, fetches match stats, then stores the result with loading cleared.
 */
package com.weldaria.maker.football.ui.gamedetail.stats

suspend fun StatsViewModel.GetStatsMatchContinuation(gameId: String) {
    statsState.value = StatsViewModel.UiStateStats(loading = true)
    // Passes the view model's saved gameId first, then the gameId argument.
    val result = getStatsMatchUseCase(this.gameId,gameId)
    val state = StatsViewModel.UiStateStats(loading = false,result )
    statsState.value = state
}
