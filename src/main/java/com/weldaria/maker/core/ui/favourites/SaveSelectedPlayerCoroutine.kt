package com.weldaria.maker.core.ui.favourites

import app.result.Result

class SaveSelectedPlayerCoroutine(
    private val viewModel: FavouritePlayerViewModel,
    private val playerId: String,
    private val teamId: String
) {
    suspend fun run() {
        val result = viewModel.saveFavouritesUseCase.saveFavourites(
            playerId,
            teamId,
            viewModel.session.auth?.authToken ?: "",
            isFan = viewModel.session.config.fanEnabled
        )
        // Success reloads favourites, which owns clearing the loading state; failure sets saved
        // and ends loading here.
        when (result) {
            is Result.Success -> {
                viewModel.loadFavourites()
            }
            is Result.Failure -> {
                viewModel.saved.value = true
                viewModel.setLoadingState(FavouritePlayerViewModel.UiLoadingState(false))
            }
        }
    }
}
