package com.weldaria.maker.core.ui.profile

import androidx.lifecycle.viewModelScope
import config.UserType
import app.repositories.ErrorResult
import kotlinx.coroutines.launch
import app.result.Result

internal class GetConsentsCoroutine(private val viewModel: ConsentsAllViewModel) {
    suspend operator fun invoke() {
        viewModel.consentsState.value = ConsentsAllViewModel.LoadingState(true)
        val language = viewModel.language.code
        val hasSessionToken = viewModel.hasSessionToken()
        // Users without a userType use "fan" as the cache key.
        val cacheKey = viewModel.session.user?.userType ?: "fan"
        when (val result = viewModel.consentsUseCase(language, hasSessionToken, cacheKey)) {
            is Result.Success -> {
                viewModel.consents = result.data
                if (viewModel.hasSessionToken() != null && viewModel.hasSessionToken() == true) {
                    if (viewModel.session.user?.userType == UserType.FAN.value) {
                        viewModel.fetchFanMeConsents()
                    } else if (viewModel.session.user?.userType == UserType.PROSPECTS.value) {
                        // Prospect consents load in a separate coroutine, so loading may turn
                        // false before they arrive.
                        viewModel.viewModelScope.launch {
                            GetProspectsConsentsCoroutine(viewModel).invoke()
                        }
                    }
                } else {
                    // Without a session token, guest consents are fetched instead of user-specific
                    // ones.
                    viewModel.fetchGuestConsents()
                }
            }

            is Result.Failure -> {
                val errorResult = result.error as ErrorResult
            }
        }
        // Loading is cleared after both success and failure.
        viewModel.consentsState.value = ConsentsAllViewModel.LoadingState(false)
    }
}
