/*
 * Druid-mode login step. It turns the authenticated user into a prospect linked to the guest id,
 * then loads that prospect's profile. On success it registers the prospect id with the marketing
 * SDK, associates the guest with the prospect and loads URLs. A failure at either step sets
 * authFlow. Both the conversion result and the profile result are published at the end, replacing
 * the loading state.
 */
package com.weldaria.maker.core.ui.login

import androidx.lifecycle.viewModelScope
import app.login.ProfileIdReadyListener
import app.login.UrlsLoader
import app.notifications.postAssociateGuestFanCoroutine
import app.profile.ConvertFanToProspectCoroutine
import app.profile.GetDruidFanMeUserCoroutine
import app.user2.AuthInfo
import app.user2.FanUser
import app.repositories.ErrorResult
import app.result.Result
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun LoginScreenViewModel.GetProspectsCoroutine(sessionInfo: AuthInfo) {
    authInfoState.value = sessionInfo
    val authToken = getAuthInfo().authToken
    // An empty token returns before any UI state changes.
    if (0 >= authToken.length) return
    uiStateFanUser.value = LoginScreenViewModel.UiStateFanUser(loading = true)
    // With no guest, an empty id is sent to the conversion.
    val guestFan = session.guest?.uuid ?: ""
    val resultConvert =
        withContext(Dispatchers.IO) {
            ConvertFanToProspectCoroutine(convertFanToProspectUseCase, authToken, guestFan)()
        }

    // Starts as a success with no fan, so a failed conversion still leaves uiStateFanUser holding
    // a non-loading result.
    var resultFan: Result<ErrorResult, FanUser> = Result.Success(null)

    when (resultConvert) {
        is Result.Success -> {
            // A null prospect id becomes an empty string, which is then used both to fetch the
            // profile and as the fan id.
            val prospectId = resultConvert.data.orEmpty()

            resultFan =
                withContext(Dispatchers.IO) {
                    GetDruidFanMeUserCoroutine(
                        getDruidFanMeUserUseCase,
                        authToken,
                        prospectId,
                    )()
                }

            when (resultFan) {
                is Result.Success -> {
                    val fan = (resultFan as Result.Success<FanUser>).data
                    // A success without a fan skips SDK registration, guest association and URL
                    // loading.
                    if (null != fan) {
                        SFMCSdk.requestSdk(
                            ProfileIdReadyListener(prospectId),
                        )
                        // This guest id shadows the one above; association is skipped without a guest.
                        val guestFan = session.guest?.uuid
                        if (null != guestFan) {
                            withContext(Dispatchers.IO) {
                                postAssociateGuestFanCoroutine(postAssociateGuestFanUseCase, fanId = prospectId, guestId = guestFan)
                            }
                        }
                        // URL loading runs on viewModelScope without being awaited, so the final
                        // state updates below are not held up by it.
                        if (session.config.useDruid) {
                            viewModelScope.launch {
                                UrlsLoader(this@GetProspectsCoroutine)
                            }
                        }
                    }
                }

                is Result.Failure -> {
                    val exception = (resultFan as Result.Failure<ErrorResult>).error
                    authFlow.value = true
                }
            }
        }

        is Result.Failure -> {
            val exception = resultConvert.error
            authFlow.value = true
        }
    }
    // The conversion result is published even when the profile fetch that followed it failed.
    uiStateConvertFanToProspects.value = LoginScreenViewModel.UiStateConvertFanToProspects(resultConvert)
    uiStateFanUser.value = LoginScreenViewModel.UiStateFanUser(fanUser = resultFan)
}
