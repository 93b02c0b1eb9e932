/*
 * Loads consents for the current locale, session-token state and user type, then starts a second
 * load: fan consents when the token check is true, otherwise guest consents if a guest id exists.
 * consentsState is set to loading first and cleared at the end on both outcomes. The second load
 * is launched in viewModelScope, so it reports through its own state and may finish after this
 * returns.
 */
package com.weldaria.maker.core.ui.profile

import androidx.lifecycle.viewModelScope
import app.result.Result
import app.di2.getGuestUserUuid
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class GetConsentsCoroutine2(private val viewModel: LegalConditionsViewModel) {

    suspend operator fun invoke() {
        viewModel.consentsState.value = LegalConditionsViewModel.UiStateConsents(true)
        val lang = viewModel.language.locale
        val sessionToken = viewModel.hasSessionToken()
        // Users without a stored type are treated as fans
        val str = viewModel.session.fan?.userType ?: "fan"
        when (val result = viewModel.getConsentsUseCase(lang, sessionToken, str)) {
            is Result.Success -> {
                viewModel.consents = result.data
                if (viewModel.hasSessionToken() != null && viewModel.hasSessionToken() == true) {
                    if (viewModel.hasSessionToken() == true) {
                        // Launched rather than awaited, so the loading flag below clears without
                        // waiting for fan consents.
                        viewModel.viewModelScope.launch { GetFanMeConsentsCoroutine(viewModel)() }
                    }
                } else if (viewModel.hasSessionToken() == null || viewModel.hasSessionToken() == false) {
                    // Guest consents are only loaded once a guest id exists
                    val uuid = runBlocking { viewModel.getGuestUserUuid() }
                    if (!uuid.isNullOrEmpty()) {
                        viewModel.viewModelScope.launch { GetGuestConsentsCoroutine(viewModel)() }
                    }
                }
            }
            is Result.Failure -> {
                // On failure, consents keeps its previous value and the state holds the failure.
                val error = result.error
                viewModel.consentsState.value = viewModel.consentsState.value.copy(consents = Result.Failure(error))
            }
        }
        // Reached after either branch, so loading ends even on failure.
        viewModel.consentsState.value = viewModel.consentsState.value.copy(loading = false)
    }
}
