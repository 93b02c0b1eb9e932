package com.weldaria.maker.football.ui.detail

suspend fun PlayerDetailViewModel.getDetailPlayerInfo() {
    detailPlayerState.value = PlayerDetailViewModel.DetailPlayerUiState(loading = true)
    val tmpDetailPlayer = detailPlayerUseCase.execute(source = source, playerId = playerId)
    // Replaces the whole state; fields other than detailPlayer take their constructor defaults.
    detailPlayerState.value = PlayerDetailViewModel.DetailPlayerUiState(detailPlayer = tmpDetailPlayer)
}
