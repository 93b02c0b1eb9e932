package com.weldaria.maker.football.ui.detail

suspend fun PlayerDetailViewModel.getStatsPlayerInfo() {
    statsPlayerState.value = PlayerDetailViewModel.StatsPlayerUiState(loading = true)
    val tmpStatPlayer = statsPlayerUseCase.execute(source = source, playerId = playerId)
    // Builds a fresh state, so loading reverts to its constructor default.
    statsPlayerState.value = PlayerDetailViewModel.StatsPlayerUiState(statsPlayer = tmpStatPlayer)
}
