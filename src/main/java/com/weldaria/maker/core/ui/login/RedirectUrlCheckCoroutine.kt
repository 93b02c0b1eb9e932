/*
 * Refreshes the profile: with no auth token it returns silently; otherwise it fetches the user on
 * the IO dispatcher and publishes it as a new uiStateGetDruidFanMe.
 */
package com.weldaria.maker.core.ui.login

import app.profile.GetDruidFanMeUserCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RedirectUrlCheckCoroutine(viewModel: LoginScreenViewModel) {
    val token = viewModel.session.auth?.authToken ?: return
    val response = withContext(Dispatchers.IO) {
        GetDruidFanMeUserCoroutine(viewModel.getDruidFanMeUserUseCase, token, "")()
    }
    viewModel.uiStateGetDruidFanMe.value = LoginScreenViewModel.UiStateGetDruidFanMe(druidUser = response)
}
