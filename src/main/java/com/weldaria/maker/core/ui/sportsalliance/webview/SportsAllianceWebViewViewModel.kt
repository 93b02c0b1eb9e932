/*
 * Backs a web view screen for the sports alliance account pages. It maps the saved destinationUrl
 * argument to a page address and exposes Compose state for loading, reload and error flags. It
 * also runs logout. The url is fixed once at construction, so showing another destination needs a
 * new view model. Public State values are read-only views of internal mutable states, which the
 * internal prepare, reload and reset methods write.
 */
package com.weldaria.maker.core.ui.sportsalliance.webview

import android.webkit.CookieManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.sportsalliance.SingleSignOutUserSportsAllianceUseCase
import app.repositories.ErrorResult
import app.model.AppSession
import app.model.Language
import app.profile.LogoutUseCase
import app.result.Result
import auth.model.AuthScreenType
import kotlinx.coroutines.launch
import java.net.URLEncoder

public class SportsAllianceWebViewViewModel(
    savedStateHandle: SavedStateHandle,
    internal val session: AppSession,
    private val logoutUseCase: LogoutUseCase,
    internal val singleSignOutUserSportsAllianceUseCase: SingleSignOutUserSportsAllianceUseCase,
    internal val language: Language
) : ViewModel() {
    /**
     * A missing argument becomes an empty string, which falls to the else branch below and yields
     * an empty url.
     */
    internal val destinationUrl: String = savedStateHandle.get<String>("destinationUrl") ?: ""
    /**
     * Evaluated once during construction; session is a constructor property, so it is already set
     * when buildUrl runs here.
     */
    internal val url: String = when (destinationUrl) {
        AuthScreenType.SIGN_IN.getType() -> "" +
            session.config.baseUrl + "/Auth/Login"
        AuthScreenType.PROFILE.getType() -> buildUrl()
        AuthScreenType.REGISTER.getType() -> "" +
            session.config.baseUrl + "/Auth/Register"
        AuthScreenType.FORGOT_PASSWORD.getType() -> "" +
            session.config.baseUrl + "/Auth/ForgotPassword"
        AuthScreenType.RESEND_EMAIL.getType() -> "" +
            session.config.baseUrl + "/Auth/AwaitingConfirmEmail?" +
            "email=${URLEncoder.encode(session.fan?.email ?: "", "UTF-8")}"

        else -> ""
    }

    internal val pendingReload = mutableStateOf(true)
    /**
     * The same state object as pendingReload, so it starts true and changes with every prepare and
     * reload.
     */
    public val isLoadingUrl: State<Boolean> = pendingReload

    private val _clearCredentialsState: MutableState<UiClearCredentialsState> =
        mutableStateOf(UiClearCredentialsState())
    public val clearCredentialsState: State<UiClearCredentialsState> = _clearCredentialsState

    private val _loadingState: MutableState<UiLoadingState> =
        mutableStateOf(UiLoadingState())
    public val loadingState: State<UiLoadingState> = _loadingState

    internal val loginError: MutableState<Boolean> = mutableStateOf(false)
    /**
     * The same state object as loginError, so reload and reset clear what screens observe here.
     */
    public val hasError: State<Boolean> = loginError

    internal var retries: Int = 0

    /**
     * The default is a Success holding null, so observers see a success value before any logout
     * has run.
     */
    public data class UiClearCredentialsState(
        val clearCredentials: Result<ErrorResult, Unit> = Result.Success(null)
    )

    public data class UiLoadingState(
        val loading: Boolean = false
    )

    public fun getUrl(): String = url

    public fun updateLoadingState(state: UiLoadingState) {
        _loadingState.value = state
    }

    /**
     * Arms the one reload of the profile page that the client makes on a 400 error page.
     */
    internal fun prepare() {
        pendingReload.value = true
    }

    /**
     * Drops the login error and arms the profile reload again.
     */
    internal fun reload() {
        loginError.value = false
        pendingReload.value = true
    }

    /**
     * Returns the retry count, error flag and loading state to their starting values but leaves
     * pendingReload untouched.
     */
    internal fun reset() {
        retries = 0
        loginError.value = false
        updateLoadingState(UiLoadingState(false))
    }

    private fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        // Both removals are given no callback; flush then writes the cookie store to persistent
        // storage.
        cookieManager.removeAllCookies(null)
        cookieManager.removeSessionCookies(null)
        cookieManager.flush()
    }

    /**
     * Loading is set before the coroutine starts and cleared on either outcome. Cookies are wiped
     * only after a successful logout. The result is published last, after any cookie removal has
     * been called.
     */
    public fun clearCredentials() {
        updateLoadingState(UiLoadingState(true))
        viewModelScope.launch {
            val logoutResult = logoutUseCase()
            when (logoutResult) {
                is Result.Success -> {
                    updateLoadingState(UiLoadingState(false))
                    clearCookies()
                }
                is Result.Failure -> {
                    updateLoadingState(UiLoadingState(false))
                }
            }
            _clearCredentialsState.value = UiClearCredentialsState(
                clearCredentials = logoutResult
            )
        }
    }

    /**
     * Both return addresses are already percent-encoded. Their host is login.staging when baseUrl
     * contains staging, otherwise login. uid is empty when the session has no fan.
     */
    internal fun buildUrl(): String {
         return "" +
            "${session.config.baseUrl}/auth/external?externaltenantid=${session.config.externalTenantId}&tenantid=${session.config.tenantIdSportsAlliance}&returnvisitorurl=" +
            "https%3A%2F%2F${if (session.config.baseUrl.contains("staging")) "login.staging" else "login"}.fanportal.example%2FDashboard%2FUpdateProfile&uid=${session.fan?.uuid ?: ""}&successredirecturl=https%3A%2F%2F${if (session.config.baseUrl.contains("staging")) "login.staging" else "login"}.fanportal.example%2FDashboard%2FUpdateProfile"
    }
}
