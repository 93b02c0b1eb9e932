/*
 * Loads the logged-in fan's profile with the session token and publishes a loading state, then the
 * outcome, through uiStateFanUser. On success it starts privacy-policy loading, links the
 * session's guest id to the fan and gives the fan uuid to the marketing SDK. On failure it sets
 * authFlow instead.
 */
package com.weldaria.maker.core.ui.login

import androidx.lifecycle.viewModelScope
import app.login.PrivacyPolicyReadLoader
import app.login.ProfileIdReadyListener
import app.notifications.postAssociateGuestFanCoroutine
import app.profile.GetFanMeUserCoroutine
import app.user2.AuthInfo
import app.result.Result
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun LoginScreenViewModel.GetFanCoroutine(sessionInfo: AuthInfo) {
    authInfoState.value = sessionInfo
    val authToken = getAuthInfo().authToken
    // An empty token returns here, before the loading state is set.
    if (0 >= authToken.length) return

    uiStateFanUser.value = LoginScreenViewModel.UiStateFanUser(loading = true)

    val result =
        withContext(Dispatchers.IO) {
            GetFanMeUserCoroutine(getFanMeUserUseCase, authToken)()
        }
    when (result) {
        is Result.Success -> {
            val fan = result.data!!
            // Launched separately, so this function does not wait for the policy to load before
            // associating the guest.
            viewModelScope.launch {
                PrivacyPolicyReadLoader(this@GetFanCoroutine)
            }
            val guestFan = session.guest?.uuid!!
            withContext(Dispatchers.IO) {
                postAssociateGuestFanCoroutine(postAssociateGuestFanUseCase, fanId = fan.uuid, guestId = guestFan)
            }
            SFMCSdk.requestSdk(
                ProfileIdReadyListener(fan.uuid),
            )
        }

        is Result.Failure -> {
            val exception = result.error
            authFlow.value = true
        }
    }

    // Runs after either branch and replaces the loading state with the final result.
    uiStateFanUser.value = LoginScreenViewModel.UiStateFanUser(fanUser = result)
}
