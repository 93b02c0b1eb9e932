/*
 * Fetches the user's favourites with the session's auth token, or an empty string when no auth is
 * present, and publishes the result in favouritesState.
 */
package com.weldaria.maker.core.ui.onboarding

internal suspend fun getFavouritesCoroutine(viewModel: OnBoardingViewModel) {
    val sessionData = viewModel.session
    val authToken = sessionData.auth?.authToken ?: ""
    val enabled = sessionData.config.useDruid

    val resultData =
        viewModel.getFavouritesUseCase.getFavourites(authToken, enabled)
    viewModel.favouritesState.value = OnBoardingViewModel.UiFavouritesState(resultData)
}
