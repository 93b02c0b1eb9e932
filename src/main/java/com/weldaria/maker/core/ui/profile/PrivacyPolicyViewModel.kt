/*
 * Fetches the privacy policy for the current locale once, when the view model is created, and
 * publishes the outcome as Compose state. privacyPolicyState is public and mutable, while
 * privacyPolicyInfo is a read-only getter over that same object.
 */
package com.weldaria.maker.core.ui.profile

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.AppSession
import app.model.Language
import app.usecases.GetPrivacyPolicyUseCase
import app.onboarding3.PrivacyPolicy
import app.repositories.ErrorResult
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success

class PrivacyPolicyViewModel constructor(
    val session: AppSession,
    val getPrivacyPolicyUseCase: GetPrivacyPolicyUseCase,
    val language: Language,
) : ViewModel() {
    data class UiState(
        val loading: Boolean = false,
        val privacyPolicy: Result<ErrorResult, PrivacyPolicy> = Result.Success(null)
    )

    val privacyPolicyState = mutableStateOf(UiState())
    val privacyPolicyInfo: State<UiState>
        get() = privacyPolicyState

    init {
        viewModelScope.launch {
            val result = getPrivacyPolicyUseCase(language.locale)
            // Failure keeps the error and Success the data, while the loading flag stays as it
            // was, false by default.
            privacyPolicyState.value = when (result) {
                is Success -> privacyPolicyState.value.copy(privacyPolicy = Success(result.data))
                is Failure -> privacyPolicyState.value.copy(privacyPolicy = Failure(result.error))
            }
        }
    }
}
