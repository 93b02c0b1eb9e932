/*
 * Holds profile screen state for a sports alliance account, using Compose state holders and
 * read-only StateFlows that the UI observes. clearCredentials turns loading on, runs the logout
 * use case in viewModelScope, then publishes the result. The dialog handlers only flip flags. The
 * logout dialog's handlers write busyFlow, seen as busyState. The delete dialog's handlers write
 * refreshingFlow, seen as refreshingState.
 */
package com.weldaria.maker.core.ui.profile.ui.profile.sportsalliance

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSession
import app.profile.LogoutUseCase
import app.domain.sportsalliance.DeleteAccountSportsAllianceUseCase
import app.domain.sportsalliance.GetUserSportsAllianceUseCase
import app.domain.sportsalliance.SingleSignOutUserSportsAllianceUseCase
import app.repositories.ErrorResult
import app.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import user.model.UserSportsAlliance

class ProfileSportsAllianceViewModel(
    val session: AppSession,
    val logoutUseCase: LogoutUseCase,
    val userSportsAllianceUseCase: GetUserSportsAllianceUseCase,
    val singleSignOutUserSportsAllianceUseCase: SingleSignOutUserSportsAllianceUseCase,
    val deleteAccountSportsAllianceUseCase: DeleteAccountSportsAllianceUseCase
): ViewModel() {
    /**
     * Starts as Success(null) until clearCredentials stores the logout result in it.
     */
    data class UiClearCredentialsState(
        val clearCredentials: Result<ErrorResult, Unit?> = Result.Success(null)
    )

    data class UiUserState(
        val loading: Boolean = false,
        val user: Result<ErrorResult, UserSportsAlliance?> = Result.Success(null)
    )

    data class UiLoadingState(
        val loading: Boolean = false
    )

    val isBusy = mutableStateOf(false)

    val isRefreshing = mutableStateOf(false)

    /**
     * Kept private and exposed only through the read-only busyState, so only this class's handlers
     * can change it.
     */
    private val busyFlow = MutableStateFlow(false)
    val busyState = busyFlow.asStateFlow()

    private val refreshingFlow = MutableStateFlow(false)
    val refreshingState = refreshingFlow.asStateFlow()

    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())

    val userState = mutableStateOf(UiUserState())
    val loadingState = mutableStateOf(UiLoadingState(false))

    /**
     * Loading is switched on before the coroutine starts, so the UI shows it at once.
     */
    fun clearCredentials() {
        setLoadingState(UiLoadingState(true))
        viewModelScope.launch {
            val clearCredentialsResult = logoutUseCase.invoke()
            // Loading is reset to false only on Failure; on Success it stays true after the call.
            when(clearCredentialsResult) {
                is Result.Success -> {
                    // no-op
                }
                is Result.Failure -> {
                    setLoadingState(UiLoadingState(false))
                }
            }
            // Set after the loading reset, so observers of a failure already see loading false.
            clearCredentialsState.value = UiClearCredentialsState(
                clearCredentials = clearCredentialsResult
            )
        }
    }

    internal fun setLoadingState(state: UiLoadingState) {
        loadingState.value = state
    }

    fun onOpenLogoutDialogClicked() {
        busyFlow.value = true
    }

    fun onLogoutDialogDismiss() {
        busyFlow.value = false
    }

    /**
     * Opening the delete dialog raises refreshingFlow, not busyFlow.
     */
    fun onOpenDeleteDialogClicked() {
        refreshingFlow.value = true
    }

    fun onDeleteDialogDismiss() {
        refreshingFlow.value = false
    }

    fun setBusy(busy: Boolean) {
        isBusy.value = busy
    }
}
