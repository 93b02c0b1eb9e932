/*
 * Exchanges a login token for session info, using the prospect use case when useDruid is set and
 * the plain token use case otherwise. It then launches the matching profile loader and publishes
 * the auth result through uiAuthState. A success with no session info, or a failure, launches
 * nothing.
 */
package com.weldaria.maker.core.ui.login

import androidx.lifecycle.viewModelScope
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun LoginScreenViewModel.GetTokenUserCoroutine(token: String) {
    uiAuthState.value = LoginScreenViewModel.UiAuthState(loading = true)
    val result =
        if (!session.config.useDruid) {
            withContext(Dispatchers.IO) {
                getTokenUserUseCase(token)
            }
        } else {
            withContext(Dispatchers.IO) {
                getTokenProspectUserUseCase(token)
            }
        }
    when (result) {
        is Result.Success -> {
            val sessionInfo = result.data

            if (null != sessionInfo) {
                // A missing new-user flag is treated as false.
                isNewUser = sessionInfo.isNewUser ?: false

                if (session.config.useDruid) {
                    // The profile load is launched, not awaited, so uiAuthState below receives the
                    // auth result before the profile has loaded.
                    viewModelScope.launch {
                        GetProspectsCoroutine(sessionInfo)
                    }
                } else {
                    viewModelScope.launch {
                        GetFanCoroutine(sessionInfo)
                    }
                }
            }
        }

        is Result.Failure -> {
            val exception = result.error
        }
    }
    uiAuthState.value = LoginScreenViewModel.UiAuthState(auth = result)
}
