/*
 * Loads the teams through the view model's use case, publishes them as the teams state, then turns
 * loading off.
 */
package com.weldaria.maker.core.ui.favourites

suspend fun loadTeamsCoroutine(viewModel: FavouriteTeamViewModel) {
    val teams = viewModel.getTeamsUseCase.getTeams()

    viewModel.teamsState.value =
        FavouriteTeamViewModel.UiTeamsState(teams)
    viewModel.loadingState.value =
        FavouriteTeamViewModel.UiLoadingState(false)
}
