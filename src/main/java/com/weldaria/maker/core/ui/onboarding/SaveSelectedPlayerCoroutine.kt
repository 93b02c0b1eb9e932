/*
 * Saves one favourite player and team through the view model's save use case, counts each
 * successful save in the optional counter, and clears the view model's loading state after the
 * call returns, whatever the result.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.compose.runtime.MutableState
import app.result.Result

suspend fun saveSelectedPlayerCoroutine(
    viewModel: OnBoardingViewModel,
    playerId: String?,
    teamId: String,
    isErrorSavingFavourites: MutableState<Boolean>,
    numberOfFavsSaved: MutableState<Int>?,
) {
    val session = viewModel.session
    // The session's config flag is passed on as the use case's enabled argument.
    val enabled = session.config.useDruid
    val token = session.auth?.authToken ?: ""

    when (
        val saveResult = viewModel.saveFavouritesUseCase.saveFavourites(
            playerId,
            teamId,
            token,
            enabled
        )
    ) {
        is Result.Success -> {
            // A null counter state means successes are simply not counted.
            numberOfFavsSaved?.let {
                it.value = it.value + 1
            }
        }

        is Result.Failure -> {
            saveResult.error.also {
                isErrorSavingFavourites.value = false
            }
        }
    }
    viewModel.setLoadingState(OnBoardingViewModel.UiLoadingState(loading = false))
}
