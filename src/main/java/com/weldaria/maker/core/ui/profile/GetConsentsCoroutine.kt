/*
 * Loads the consent catalogue for the current locale and user type, then starts a per-user consent
 * fetch. Fans go to getFanMeConsents, prospects to a separately launched
 * GetProspectsConsentsCoroutine, and sessions without a token to getGuestConsents. consentsState
 * carries the loading flag and any failure.
 */
package com.weldaria.maker.core.ui.profile

import androidx.lifecycle.viewModelScope
import config.UserType
import app.repositories.ErrorResult
import kotlinx.coroutines.launch
import app.result.Result

internal class GetConsentsCoroutine(private val viewModel: ConsentsAllViewModel) {
    suspend operator fun invoke() {
        viewModel.consentsState.value = ConsentsAllViewModel.UiStateConsents(true)
        val language = viewModel.language.locale
        val hasSessionToken = viewModel.hasSessionToken()
        // Without a fan in session the catalogue is requested with the key "fan".
        val cacheKey = viewModel.session.fan?.userType ?: "fan"
        when (val result = viewModel.getConsentsUseCase(language, hasSessionToken, cacheKey)) {
            is Result.Success -> {
                viewModel.consents = result.data
                // Both null and false count as no token and take the guest branch.
                if (viewModel.hasSessionToken() != null && viewModel.hasSessionToken() == true) {
                    if (viewModel.session.fan?.userType == UserType.FAN.value) {
                        viewModel.getFanMeConsents()
                    } else if (viewModel.session.fan?.userType == UserType.PROSPECTS.value) {
                        // launch returns at once, so loading may be cleared before prospect
                        // consents arrive.
                        viewModel.viewModelScope.launch {
                            GetProspectsConsentsCoroutine(viewModel).invoke()
                        }
                    }
                } else {
                    viewModel.getGuestConsents()
                }
            }

            is Result.Failure -> {
                val errorResult = result.error as ErrorResult
                viewModel.consentsState.value = viewModel.consentsState.value.copy(consents = Result.Failure(errorResult))
            }
        }
        // Runs after success or failure; a tokened user of another type gets no per-user fetch.
        viewModel.consentsState.value = viewModel.consentsState.value.copy(loading = false)
    }
}
