/*
 * Loads a player's stats into statsPlayerState, publishing a loading state before the use case is
 * called.
 */
package com.weldaria.maker.football.ui.detail

suspend fun PlayerDetailViewModel.getStatsPlayerInfo() {
    statsPlayerState.value = PlayerDetailViewModel.UiStateStatsPlayer(loading = true)
    val tmpStatPlayer = getStatsPlayerUseCase(playerId = playerId, sourceId = source)
    statsPlayerState.value = PlayerDetailViewModel.UiStateStatsPlayer(statsPlayer = tmpStatPlayer)
}
