/*
 * Holds Compose state for putting a guest user: a loading flag and a Result, which start as false
 * and Success(null). It keeps the put and local-guest use cases for that work.
 */
package com.weldaria.maker.core.ui.profile.ui.consents

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.domain.profile.GetLocalGuestUseCase
import app.repositories.ErrorResult
import app.result.Result
import kotlinx.coroutines.runBlocking
import profile.usecase.PutGuestUserUseCase

class PutGuestUserViewModel(
    internal val putGuestUserUseCase: PutGuestUserUseCase,
    internal val getLocalGuestUseCase: GetLocalGuestUseCase,
) : ViewModel() {
    val uiState = mutableStateOf(UiState())

    data class UiState(
        val loading: Boolean = false,
        val result: Result<ErrorResult, Unit?> = Result.Success(null),
    )

    init {
        // Construction blocks the creating thread until the local guest lookup returns.
        runBlocking { getLocalGuestUseCase()?.isPrivacyPolicyAccepted == true }
    }
}
