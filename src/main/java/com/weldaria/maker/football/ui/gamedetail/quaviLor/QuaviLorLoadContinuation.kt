/*
 * Runs quaviLorUseCase for the game and publishes its result as a finished, non-loading UiState.
 */
package com.weldaria.maker.football.ui.gamedetail.quaviLor

suspend fun QuaviLorViewModel.QuaviLorLoadContinuation(
    gameId: String,
) {
    val result = quaviLorUseCase(gameId)
    val state = QuaviLorViewModel.UiState(loading = false,result)
    this.state.value = state
}
