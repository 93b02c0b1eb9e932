/*
 * Signs the user out through the use case; success clears stored credentials, while failure sets
 * busy and ends loading.
 */
package com.weldaria.maker.core.ui.profile.ui.profile.sportsalliance

import app.result.Result

suspend fun ProfileSportsAllianceViewModel.singleSignOutCoroutine(token: String, userId: String) {
    when (this.singleSignOutUserSportsAllianceUseCase(authToken = token, subscriberId = userId)) {
        is Result.Success -> clearCredentials()
        is Result.Failure -> {
            setBusy(true)
            // Loading is cleared only on the failure path.
            setLoadingState(ProfileSportsAllianceViewModel.UiLoadingState(loading = false))
        }
    }
}
