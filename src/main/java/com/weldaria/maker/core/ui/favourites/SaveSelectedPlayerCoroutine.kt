/*
 * Saves the given player and team as favourites with the session's auth token, then either
 * refreshes the favourites or raises the saved flag and clears loading.
 */
package com.weldaria.maker.core.ui.favourites

import app.result.Result

class SaveSelectedPlayerCoroutine(
    private val viewModel: FavouritePlayerViewModel,
    private val playerId: String,
    private val teamId: String?
) {
    suspend fun run() {
        val result = viewModel.saveFavouritesUseCase.saveFavourites(
            playerId,
            teamId,
            viewModel.session.auth?.authToken ?: "",
            isDruid = viewModel.session.config.useDruid
        )
        when (result) {
            is Result.Success -> {
                viewModel.getFavourites()
            }
            is Result.Failure -> {
                // Only the failure path clears loading here.
                viewModel.saved.value = true
                viewModel.setLoadingState(FavouritePlayerViewModel.UiLoadingState(false))
            }
        }
    }
}
