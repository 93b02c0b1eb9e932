/*
 * Extends ConsentsViewModel with an action that runs the delete-user coroutine on the IO
 * dispatcher and reports progress through fanMeState, first as loading, then with the response.
 */
package com.weldaria.maker.core.ui.profile.ui.consents

import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.ui.profile.ui.consents.ConsentsViewModel.FanMeState
import app.profile.DeleteFanMeUserCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Wrapper of DeleteFanUser Use Case with our [fanMeState]
 */
fun ConsentsViewModel.deleteFanMe() {
    viewModelScope.launch(Dispatchers.IO) {
        fanMeState.value = FanMeState(loading = true)

        // A missing session auth token is sent as an empty string.
        val deleteResponse = DeleteFanMeUserCoroutine(deleteFanMeUserUseCase, session.auth?.authToken ?: "")()
        with(deleteResponse) {
            fanMeState.value = FanMeState(false, this)
        }
    }
}
