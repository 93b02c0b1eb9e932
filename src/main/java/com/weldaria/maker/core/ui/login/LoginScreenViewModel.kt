/*
 * Holds the login screen's state and runs its account actions. Each use case result goes into its
 * own Compose mutableStateOf holder, which the UI reads through the matching Value getter, while
 * authFlow carries a Boolean exposed as authStateFlow. session.config.useDruid decides whether
 * logout also deletes the Druid refresh token. Together with a non-empty session token, it also
 * decides which stored URL getTokenUrl returns. Reading that URL and looking up the guest in
 * buildUrl both block the calling thread.
 */
package com.weldaria.maker.core.ui.login

import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.EventBuilder
import app.analytics.ScreenRouteResolver
import app.config.Screen
import app.preferences.DataStorePreferences
import app.domain.profile.GetLocalGuestUseCase
import app.login.ProfileIdReadyListener
import app.model.AppSession
import app.model.Language
import app.notifications.PostAssociateGuestFanUseCase
import app.onboarding3.PrivacyPolicy
import app.profile.ConvertFanToProspectUseCase
import app.profile.DeleteDruidRefreshTokenUseCase
import app.profile.GetDruidFanMeUserUseCase
import app.profile.GetFanMeUserUseCase
import app.profile.GetTokenProspectUserUseCase
import app.profile.GetTokenUserUseCase
import app.profile.LogoutUseCase
import app.repositories.ErrorResult
import app.result.Result
import app.user2.AuthInfo
import app.user2.FanUser
import app.usecases.GetPrivacyPolicyUseCase
import app.usecases.GetShowPrivacyPolicyUseCase
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import profile.usecase.GetProfileUrlUseCase
import java.util.Locale

class LoginScreenViewModel(
    val session: AppSession,
    internal val dataStorePreferences: DataStorePreferences,
    internal val getLocalGuestUseCase: GetLocalGuestUseCase,
    internal val getTokenUserUseCase: GetTokenUserUseCase,
    internal val getTokenProspectUserUseCase: GetTokenProspectUserUseCase,
    private val logoutUseCase: LogoutUseCase,
    internal val getFanMeUserUseCase: GetFanMeUserUseCase,
    internal val language: Language,
    internal val getShowPrivacyPolicy: GetShowPrivacyPolicyUseCase,
    internal val getPrivacyPolicyUseCase: GetPrivacyPolicyUseCase,
    internal val getDruidFanMeUserUseCase: GetDruidFanMeUserUseCase,
    internal val convertFanToProspectUseCase: ConvertFanToProspectUseCase,
    internal val getProfileUrlUseCase: GetProfileUrlUseCase,
    internal val postAssociateGuestFanUseCase: PostAssociateGuestFanUseCase,
    private val deleteDruidRefreshTokenUseCase: DeleteDruidRefreshTokenUseCase
) :
    ViewModel() {

    /**
     * Holds a loading flag and the auth result; the default is a success wrapping null, so the
     * screen starts with no error and no AuthInfo.
     */
    data class UiAuthState(
        val loading: Boolean = false,
        val auth: Result<ErrorResult, AuthInfo?> = Result.Success(null),
    )

    internal val uiAuthState = mutableStateOf(UiAuthState())
    val uiAuthStateValue get() = uiAuthState.value

    data class UiStateFanUser(
        val loading: Boolean = false,
        val fanUser: Result<ErrorResult, FanUser> = Result.Success(null),
    )

    internal val uiStateFanUser = mutableStateOf(UiStateFanUser())
    val uiStateFanUserValue get() = uiStateFanUser.value

    data class UiStateGetDruidFanMe(
        val druidUser: Result<ErrorResult, FanUser> = Result.Success(null),
    )

    internal val uiStateGetDruidFanMe = mutableStateOf(UiStateGetDruidFanMe())
    val uiStateGetDruidFanMeValue get() = uiStateGetDruidFanMe.value

    data class UiStateConvertFanToProspects(
        val convertFanToProspects: Result<ErrorResult, String> = Result.Success(null),
    )

    internal val uiStateConvertFanToProspects = mutableStateOf(UiStateConvertFanToProspects())
    val uiStateConvertFanToProspectsValue get() = uiStateConvertFanToProspects.value

    data class UiClearCredentialsState(
        val clearCredentials: Result<ErrorResult, Unit> = Result.Success(null),
    )

    internal val uiClearCredentialsState = mutableStateOf(UiClearCredentialsState())
    val uiClearCredentialsStateValue get() = uiClearCredentialsState.value

    /**
     * Starts as an AuthInfo built from two empty strings and false; getAuthInfo returns whatever
     * is stored here.
     */
    internal val authInfoState = mutableStateOf(AuthInfo("", "", false))
    val authInfoValue: AuthInfo get() = authInfoState.value

    data class UiStatePrivacyPolicy(
        val privacyPolicy: Result<ErrorResult, PrivacyPolicy> = Result.Success(null),
    )

    internal val uiStatePrivacyPolicy = mutableStateOf(UiStatePrivacyPolicy())
    val uiStatePrivacyPolicyValue get() = uiStatePrivacyPolicy.value

    private var sessionChecked = false

    /**
     * Plain var, not observable state, so writing to it does not trigger recomposition.
     */
    internal var isNewUser = false

    /**
     * Runs in viewModelScope, so it is cancelled with the ViewModel; the steps run in order:
     * optional Druid token deletion, logout, publishing the result, then the SFMC hand-off.
     */
    fun clearCredentials() {
        viewModelScope.launch {
            if (session.config.useDruid) deleteDruidRefreshTokenUseCase()

            val response: Result<ErrorResult, Unit> = logoutUseCase()
            uiClearCredentialsState.value = UiClearCredentialsState(
                clearCredentials = response,
            )

            // The SFMC listener is requested only when the session has a guest with a non-empty
            // uuid; a null guest or an empty uuid skips it.
            session.guest?.uuid?.takeIf { it.isNotEmpty() }?.let {
                SFMCSdk.requestSdk(ProfileIdReadyListener(it))
            }
        }
    }

    /**
     * Starts false, and dismissError sets it back to false; observers see it only through the
     * read-only authStateFlow.
     */
    internal val authFlow = MutableStateFlow(false)
    val authStateFlow: StateFlow<Boolean> = authFlow.asStateFlow()

    fun getAuthInfo(): AuthInfo {
        return authInfoValue
    }

    /**
     * Hides the error snackbar raised through authFlow.
     */
    fun dismissError() {
        authFlow.value = false
    }

    /**
     * Stops the page's scripts by turning JavaScript off in the given WebView.
     */
    fun clearJavaScript(webView: WebView?) {
        webView?.settings?.javaScriptEnabled = false
    }

    fun sendLoginTelemetry(
        telemetry: AnalyticsTracker,
        authInfo: AuthInfo,
        success: Boolean
    ) {
        // The prefix comes from isNewUser, where only an explicit true gives sign-up and false or
        // null gives login. The suffix comes from success, so a new user with a failed attempt
        // yields sign-up-ko.
        val action = (if (authInfo.isNewUser == true) {
            "sign-up-"
        } else {
            "login-"
        }) +
                if (success) {
                    "ok"
                } else {
                    "ko"
                }

        // Maps the identity provider: null stays null, Native becomes mail, an empty string stays
        // empty, and any other value becomes social.
        val label = when (authInfo.idp) {
            null -> null

            "Native" -> "mail"

            "" -> ""

            else -> "social"
        }

        telemetry.trackEvent(
            passRequest = ScreenRouteResolver(screen = Screen.LOGIN).resolveDefault(),
            event = EventBuilder(
                screen = Screen.LOGIN,
                action = action,
                label = label,
            ).build(),
        )
    }

    /**
     * Blocks the calling thread on the DataStore read; a missing key yields an empty string.
     */
    fun getTokenUrl(): String {
        return runBlocking {
            (if (!session.config.useDruid || hasSessionToken() != true) {
                dataStorePreferences.getString("FAN_LOGIN_URL") ?: ""
            } else {
                dataStorePreferences.getString("DRUID_PROFILE_URL") ?: ""
            })
        }
    }

    /**
     * Null when there is no auth or no token, false for an empty token, and true otherwise.
     */
    fun hasSessionToken(): Boolean? = session.auth?.authToken?.isNotEmpty()

    /**
     * Builds a Locale from language.locale, makes it the JVM default and writes it into the
     * context's resources configuration, so resources loaded afterwards follow the app language.
     */
    fun applyLocale(context: Context) {
        val currentLocale = language.locale
        val resources = context.resources
        val locale = Locale(currentLocale)
        val configuration = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)

        Locale.setDefault(locale)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Calls getTokenUrl once at construction and ignores the result, which blocks the creating
     * thread on the preferences read.
     */
    init {
        getTokenUrl()
    }

    /**
     * Returns null for an empty url; otherwise %lang% is replaced first, and the whole result
     * becomes null when getLocalGuestUseCase yields no uuid.
     */
    fun buildUrl(url: String): String? {
        if (url.isNotEmpty()) {
            val guestUUID: String? = runBlocking { getLocalGuestUseCase()?.uuid }
            // For example, ?l=%lang%&g=%guestid% with dspLanguage en and uuid abc gives
            // ?l=en&g=abc; every occurrence of each placeholder is replaced.
            return url.replace(oldValue = "%lang%", newValue = "${language.dspLanguage}")
                .let { languageUrl ->
                    // Without a guest id the URL cannot be completed
                    guestUUID?.let { uuid ->
                        languageUrl.replace(oldValue = "%guestid%", newValue = uuid)
                    }
                }
        }
        return null
    }
}
