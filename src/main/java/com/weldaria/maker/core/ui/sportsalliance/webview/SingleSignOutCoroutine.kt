/*
 * Extension that signs the user out through the view model's use case, then clears the loading
 * flag and reloads.
 */
package com.weldaria.maker.core.ui.sportsalliance.webview

import app.result.Result

suspend fun SportsAllianceWebViewViewModel.singleSignOut(
    keycloakId: String,
    authToken: String
) {

    // Either result clears loading and reloads the page, and the result value is not read further.
    when (val result = singleSignOutUserSportsAllianceUseCase(authToken = authToken, subscriberId = keycloakId)) {
        is Result.Success -> {
            updateLoadingState(SportsAllianceWebViewViewModel.UiLoadingState(false))
            reload()
        }

        is Result.Failure -> {
            updateLoadingState(SportsAllianceWebViewViewModel.UiLoadingState(false))
            reload()
        }
    }
}
