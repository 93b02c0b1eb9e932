/*
 * Holds the Compose and flow state for a sign-in screen. This includes result holders for the
 * auth-token, account-exists and user lookups, a loading flag, the current AuthInfo, email and
 * password fields, and a sign-up flag. This class only writes the loading and clear-credentials
 * state. The other result holders are internal and are only read here, through plain getters.
 * Logout runs in the view model scope, and its result is stored for the UI. Login telemetry turns
 * an AuthInfo and a success flag into an action and a label, then sends them to the given tracker.
 */
package com.weldaria.maker.core.ui.sportsalliance.signin

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.EventBuilder
import app.analytics.ScreenRouteResolver
import app.config.Screen
import app.domain.sportsalliance.GetUserAccountExistsSportsAllianceUseCase
import app.domain.sportsalliance.GetUserSportsAllianceUseCase
import app.domain.sportsalliance.PostUserAuthTokenSportsAllianceUseCase
import app.model.AppSession
import app.profile.LogoutUseCase
import app.repositories.ErrorResult
import app.result.Result
import app.user2.AuthInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import user.model.UserAccountExistsSportsAlliance
import user.model.UserAuthTokenSportsAlliance
import user.model.UserSportsAlliance

class SignInSportsAllianceViewModel(
    internal val userAuthTokenSportsAllianceUseCase: PostUserAuthTokenSportsAllianceUseCase,
    internal val userAccountExistsSportsAllianceUseCase: GetUserAccountExistsSportsAllianceUseCase,
    internal val userSportsAllianceUseCase: GetUserSportsAllianceUseCase,
    private val logoutUseCase: LogoutUseCase,
    session: AppSession
) : ViewModel() {

    /*
     * ------------------------------------------------------------------------
     * State (Flow)
     * ------------------------------------------------------------------------
     */
    internal val authTokenState = mutableStateOf(UiUserAuthTokenState())
    internal val accountExistsState = mutableStateOf(UiUserAccountExistsState())
    internal val userState = mutableStateOf(UiUserState())
    private val clearCredentialsState = mutableStateOf(UiClearCredentialsState())

    val loadingState = mutableStateOf(LoadingState())

    internal val authInfoState = mutableStateOf(AuthInfo("", "", false))

    /**
     * The email flow is internal and the password flow is private; both are exposed to the UI only
     * as read-only StateFlows.
     */
    internal val emailField = MutableStateFlow(CredentialField())
    val emailState = emailField.asStateFlow()

    private val passwordField = MutableStateFlow(CredentialField())
    val passwordState = passwordField.asStateFlow()

    internal val signUpFlow = MutableStateFlow(false)
    val signUpState = signUpFlow.asStateFlow()

    fun getClearCredentialsState() = clearCredentialsState.value
    fun getUserState() = userState.value
    fun getAccountExistsState() = accountExistsState.value
    fun getAuthTokenState() = authTokenState.value

    fun setLoading(loading: LoadingState) {
        loadingState.value = loading
    }

    fun getAuthInfo() = authInfoState.value

    fun clearCredentials() {
        // Running in viewModelScope cancels the logout if the view model is cleared; the result,
        // success or error, replaces clearCredentialsState.
        viewModelScope.launch {
            clearCredentialsState.value = UiClearCredentialsState(logoutUseCase())
        }
    }

    data class LoadingState(
        val loading: Boolean = false
    )

    /**
     * Each result defaults to Success(null), so a fresh state is neither an error nor carries
     * data.
     */
    data class UiUserAuthTokenState(
        val loading: Boolean = false,
        val userAuthToken: Result<ErrorResult, UserAuthTokenSportsAlliance?> =
            Result.Success(null)
    )

    data class UiUserAccountExistsState(
        val loading: Boolean = false,
        val userAccountExists: Result<ErrorResult, UserAccountExistsSportsAlliance?> =
            Result.Success(null)
    )

    data class UiUserState(
        val loading: Boolean = false,
        val user: Result<ErrorResult, UserSportsAlliance?> = Result.Success(null)
    )

    data class UiClearCredentialsState(
        val clearCredentials: Result<ErrorResult, Unit?> = Result.Success(null)
    )

    open class FieldState(
        val validator: (String) -> Boolean,
        val errorMessage: (String) -> String
    ) {

        /**
         * Text and error are Compose state, so editing or validating recomposes whatever reads
         * them.
         */
        var text by mutableStateOf("")
        var error by mutableStateOf<String?>(null)

        /**
         * Sets error to null when the validator accepts the text, otherwise to errorMessage
         * applied to the text.
         */
        fun validate() {
            error = if (validator(text)) null
            else errorMessage(text)
        }

    }

    /**
     * Only non-empty text passes, and the error function echoes its argument, so a failed validate
     * stores the rejected text itself as the error.
     */
    class CredentialField : FieldState(
        validator = fun(text: String): Boolean = text.isNotEmpty(),
        errorMessage = fun(errorMessage: String): String = errorMessage
    )

    fun sendLoginTelemetry(telemetry: AnalyticsTracker, authInfo: AuthInfo, isSuccess: Boolean) {
        /**
         * isNewUser is compared with true, so null counts as a login. For example, a new user
         * failing gives "sign-up-ko", and an existing user succeeding gives "login-ok".
         */
        val action = if (authInfo.isNewUser == true) {
            "sign-up-"
        } else {
            "login-"
        } + if (isSuccess) {
            "ok"
        } else {
            "ko"
        }
        val screen = Screen.LOGIN
        /**
         * A "Native" idp maps to "mail", an empty or null idp passes through unchanged, and any
         * other provider becomes "social".
         */
        val loginLabel = when (authInfo.idp) {
            "Native" -> "mail"
            "", null -> authInfo.idp
            else -> "social"
        }

        /**
         * Both the route resolver and the event use Screen.LOGIN, so the request and the event are
         * attributed to the login screen.
         */
        telemetry.trackEvent(
            passRequest = ScreenRouteResolver(screen = screen).resolveDefault(),
            event = EventBuilder(screen = screen, action = action, label = loginLabel).build()
        )
    }
}
