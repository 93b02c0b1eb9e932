/*
 * Saves the chosen team as a favourite using the session's token and druid setting. On success it
 * reloads the favourites; on failure it sets saved and turns loading off.
 */
package com.weldaria.maker.core.ui.favourites

import app.result.Result

suspend fun saveSelectedTeamCoroutine(viewModel: FavouriteTeamViewModel, teamName: String) {
    viewModel.setLoadingState(FavouriteTeamViewModel.UiLoadingState(true))

    val session = viewModel.session
    val isDruid = session.config.useDruid
    // When there is no auth, an empty string is sent as the token.
    val result = viewModel
        .saveFavouritesUseCase
        .saveFavourites(
            null,
            teamName,
            session.auth?.authToken ?: "",
            isDruid
        )

    // Only the failure branch clears loading here.
    when (result) {
        is Result.Success -> {
            viewModel.getFavourites()
        }

        is Result.Failure -> {
            @Suppress("UNUSED_VARIABLE")
            val error = result
                .error
            viewModel.saved.value = true
            viewModel.setLoadingState(FavouriteTeamViewModel.UiLoadingState(false))
        }

    }
}
