/*
 * Holds a Compose state for clearing credentials; it starts as a success with null data, and
 * nothing in this class changes it.
 */
package com.weldaria.maker.common.components.error

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.profile.LogoutUseCase
import app.repositories.ErrorResult
import app.result.Result

class ErrorViewModel(
    // Injected but not used by this view model.
    logoutUseCase: LogoutUseCase,
) : ViewModel() {


    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())

    data class UiClearCredentialsState(
        val clearCredentials: Result<ErrorResult, Unit> = Result.Success(data = null)
    )

}
