package com.weldaria.maker.core.ui.sportsalliance.webview

import app.result.Result

suspend fun SportsAllianceWebViewViewModel.singleSignOut(
    keycloakId: String,
    authToken: String
) {

    // Success and Failure are handled the same way: loading is cleared and the page reloaded, so a
    // failed sign-out is not surfaced here.
    when (val result = singleSignOutUseCase.singleSignOutUser(keycloakId, authToken)) {
        is Result.Success -> {
            updateState(SportsAllianceWebViewViewModel.LoadingState(false))
            reload()
        }

        is Result.Failure -> {
            updateState(SportsAllianceWebViewViewModel.LoadingState(false))
            reload()
        }
    }
}
