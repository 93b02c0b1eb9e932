package com.weldaria.maker.core.ui.login

import androidx.lifecycle.viewModelScope
import app.login.ProfileIdReadyListener
import app.login.UrlsLoader
import app.notifications.PostAssociateGuestFanCoroutine
import app.profile.ConvertFanToProspectCoroutine
import app.profile.GetDruidFanMeUserCoroutine
import app.user2.AuthInfo
import app.user2.FanUser
import app.result.Result
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun LoginScreenViewModel.GetProspectsCoroutine(sessionInfo: AuthInfo) {
    authInfoState.value = sessionInfo
    val authToken = getAuthInfo().authToken
    if (0 >= authToken.length) return
    uiStateFanUser.value = LoginScreenViewModel.UiStateFanUser(loading = true)
    // With no guest user the conversion still runs, with an empty guest id.
    val guestFan = session.guestUser?.uuid ?: ""
    val resultConvert =
        withContext(Dispatchers.IO) {
            ConvertFanToProspectCoroutine(authToken, guestFan, convertFanToProspectUseCase)
        }

    // Starts as Success(null), so a failed conversion publishes "no fan" rather than a fan
    // failure.
    var resultFan: Result<FanUser?> = Result.Success(null)

    when (resultConvert) {
        is Result.Success -> {
            val prospectId = resultConvert.data

            resultFan =
                withContext(Dispatchers.IO) {
                    GetDruidFanMeUserCoroutine(
                        authToken,
                        prospectId,
                        getDruidFanMeUserUseCase,
                    )
                }

            when (resultFan) {
                is Result.Success -> {
                    val fan = (resultFan as Result.Success).data
                    // A null fan skips SFMC, association and URL loading, but Success(null) is
                    // still published.
                    if (null != fan) {
                        // The SFMC profile id is the prospect id returned by the conversion, not a
                        // fan uuid.
                        SFMCSdk.requestSdk(
                            ProfileIdReadyListener(prospectId),
                        )
                        // This guest id shadows the one above and must be present here.
                        val guestFan = session.guestUser?.uuid!!
                        withContext(Dispatchers.IO) {
                            PostAssociateGuestFanCoroutine(postAssociateGuestFanUseCase, guestFan, prospectId)
                        }
                        if (session.config.isProspect) {
                            // URLs load in their own coroutine and only in prospect mode.
                            viewModelScope.launch {
                                UrlsLoader(this@GetProspectsCoroutine)
                            }
                        }
                    }
                }

                is Result.Failure -> {
                    val exception = resultFan.error
                    authFlow.value = true
                }
            }
        }

        is Result.Failure -> {
            val exception = resultConvert.error
            authFlow.value = true
        }
    }
    // Both states are published after every branch, so loading ends even when the conversion
    // fails.
    uiStateConvertFanToProspects.value = LoginScreenViewModel.UiStateConvertFanToProspects(resultConvert)
    uiStateFanUser.value = LoginScreenViewModel.UiStateFanUser(fanUser = resultFan)
}
