/*
 * Fetches the user through the view model's use case, ends loading, and stores the raw result,
 * success or failure, in user state.
 */
package com.weldaria.maker.core.ui.profile.ui.profile.sportsalliance

import app.result.Result
import app.repositories.ErrorResult

suspend fun ProfileSportsAllianceViewModel.getUserCoroutine(userId: String, token: String) {
    val userResult = this.userSportsAllianceUseCase(userId, token)
    setLoadingState(ProfileSportsAllianceViewModel.UiLoadingState(loading = false))

    if (userResult is Result.Failure) {
        // Validation errors leave busy unset, and any other failure sets it.
        if (userResult.error !is ErrorResult.ValidationError) {
            setBusy(true)
        }
    }

    this.userState.value = ProfileSportsAllianceViewModel.UiUserState(user = userResult)
}
