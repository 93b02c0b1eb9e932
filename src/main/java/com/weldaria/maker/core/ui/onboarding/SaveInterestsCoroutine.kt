/*
 * Saves interests with the session token and flag. Success calls onSaved; failure clears canSave
 * so the next Continue press goes back instead; in either case the loading state is reset.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.compose.runtime.MutableState
import app.result.Result
import app.onboarding3.Interest

internal suspend fun saveInterestsCoroutine(
    viewModel: OnBoardingViewModel,
    interests: List<Interest>,
    canSave: MutableState<Boolean>,
    onSaved: () -> Unit,
) {
    val sessionData = viewModel.session
    // When no auth is present the token is an empty string.
    val authToken = sessionData.auth?.authToken ?: ""
    val enabled = sessionData.config.useDruid

    when (val result = viewModel.saveInterestsUseCase.saveInterests(authToken, interests, enabled)) {
        is Result.Success ->
            onSaved()

        is Result.Failure -> {
            val errorResult = result.value
            canSave.value = false
        }
    }

    viewModel.updateLoadingState(OnBoardingViewModel.UiLoadingState(false))
}
