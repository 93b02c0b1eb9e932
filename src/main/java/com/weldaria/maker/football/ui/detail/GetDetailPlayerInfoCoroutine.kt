/*
 * Loads a player's detail into detailPlayerState, publishing a loading state before the use case
 * is called.
 */
package com.weldaria.maker.football.ui.detail

suspend fun PlayerDetailViewModel.getDetailPlayerInfo() {
    detailPlayerState.value = PlayerDetailViewModel.UiStateDetailPlayer(loading = true)
    val tmpDetailPlayer = getDetailPlayerUseCase(playerId = playerId, sourceId = source)
    detailPlayerState.value = PlayerDetailViewModel.UiStateDetailPlayer(detailPlayer = tmpDetailPlayer)
}
