package com.weldaria.maker.core.ui.profile.ui.consents

import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.ui.profile.ui.consents.PutGuestUserViewModel.UiState
import kotlinx.coroutines.launch

/**
 * Post of guest consents data through [putGuestUserUseCase],
 * the result from the Use Case is posted to [uiState].
 */
fun PutGuestUserViewModel.putGuestUser(
    acceptedConsents: List<String>,
    nonAcceptedConsents: List<String>
) {
    viewModelScope.launch {
        // Loading is set before the suspending call, and the result assignment always clears it.
        uiState.value = UiState(loading = true)
        val putGuestResult = putGuestUserUseCase(acceptedConsents, nonAcceptedConsents)
        uiState.value = UiState(loading = false, result = putGuestResult)
    }
}
