package com.weldaria.maker.core.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import config.UserType
import app.repositories.ErrorResult
import app.domain.profile.GetLocalGuestUseCase
import reactions2.GetUserIdUseCase
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.logging.ErrorLogger
import app.model.AppSession
import app.model.Language
import app.notifications.PutNotificationsEnabledUseCase
import app.preferences.DataStorePreferences
import app.profile.GetRecaptchaClientUseCase
import app.profile.InitSessionUseCase
import app.config2.Config
import app.usecases.GetIsoCodeUseCase
import app.usecases.GetLanguagesUseCase
import app.usecases.GetProductsUseCase
import app.usecases.GetRemoteConfigUseCase
import app.usecases.GetShowPrivacyPolicyUseCase
import app.usecases.SaveUserLanguageUseCase
import app.maker.ui.UiStateAddIdSwitch
import profile.usecase.CreateGuestUserUseCase
import profile.usecase.GetExternalIdentitiesUseCase
import profile.usecase.GetGuestUserUseCase
import profile.usecase.GetIsLimitAddTrackEnabledUseCase
import profile.usecase.GetLoginUrlUseCase
import profile.usecase.GetProfileUrlUseCase
import profile.usecase.GuestAdIdShouldBeUpdatedUseCase
import profile.usecase.PutGuestUserUseCase
import profile.usecase.RegisterAppUseCase

class MakerAppViewModel(
    private val session: AppSession,
    private val language: Language,
    private val initSessionUseCase: InitSessionUseCase,
    private val getLanguagesUseCase: GetLanguagesUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val getExternalIdentitiesUseCase: GetExternalIdentitiesUseCase,
    private val getGuestUserUseCase: GetGuestUserUseCase,
    private val dataStorePreferences: DataStorePreferences,
    private val registerAppUseCase: RegisterAppUseCase,
    private val guestAdIdShouldBeUpdatedUseCase: GuestAdIdShouldBeUpdatedUseCase,
    private val putGetGuestUserUseCase: PutGuestUserUseCase,
    private val getLocalGuestUseCase: GetLocalGuestUseCase,
    getIsLimitAddTrackEnabled: GetIsLimitAddTrackEnabledUseCase,
    saveUserLanguageUseCase: SaveUserLanguageUseCase,
    private val getShowPrivacyPolicy: GetShowPrivacyPolicyUseCase,
    private val getLoginUrlUseCase: GetLoginUrlUseCase,
    private val getRecaptchaClientUseCase: GetRecaptchaClientUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getIsoCodeUseCase: GetIsoCodeUseCase,
    getProfileUrlUseCase: GetProfileUrlUseCase,
    private val putNotificationsEnabledUseCase: PutNotificationsEnabledUseCase,
    private val createGuestUserUseCase: CreateGuestUserUseCase,
    private val getUserIDUseCase: GetUserIdUseCase,
) : ViewModel() {

    data class UiStateLanguage(
        val loading: Boolean = false,
        val result: Result<ErrorResult, Language?> = Result.Success(null)
    )

    data class UiStateRemoteConfig(
        val loading: Boolean = false,
        val time: Long = 0,
        val result: Result<ErrorResult, Config?> = Result.Success(null)
    )

    var initialized = false

    val remoteConfigState: MutableState<UiStateRemoteConfig> = mutableStateOf(
        UiStateRemoteConfig()
    )

    /**
     * Property initializers and init blocks run in declaration order, so the guest ad-id update,
     * session init and privacy-policy fetch each finish, blocking the constructing thread, before
     * any state below exists.
     */
    init {
        runBlocking { guestAdIdShouldBeUpdatedUseCase() }
    }

    val sessionInitialized: Boolean = runBlocking { initSessionUseCase() }

    init {
        runBlocking { getShowPrivacyPolicy() }
    }

    val addIdSwitchState: MutableState<UiStateAddIdSwitch> =
        mutableStateOf(UiStateAddIdSwitch(isLimitAddTrackingEnabled = true))

    val languageState: MutableState<UiStateLanguage> =
        mutableStateOf(UiStateLanguage())

    /**
     * Null when there is no auth or no token, false for an empty token, true otherwise.
     */
    val hasAuthToken: MutableState<Boolean?> = mutableStateOf(
        session.auth?.authToken?.let {
            it.isNotEmpty()
        })

    var pushEnabled = true

    /**
     * This block must stay below remoteConfigState and languageState: a launch can start running
     * at once and would read them before they are assigned.
     */
    init {
        viewModelScope.launch {
            // Replacing the whole state also clears any earlier result while loading.
            remoteConfigState.value = UiStateRemoteConfig(loading = true)
            val result = getRemoteConfigUseCase()
            remoteConfigState.value = UiStateRemoteConfig(result = result)
            // Runs only after the remote config call returns, whether it succeeded or failed.
            loadAll()
        }
        viewModelScope.launch {
            val result = getLanguagesUseCase(language)
            languageState.value = UiStateLanguage(result = result)
        }
    }

    // Prefers the locally stored uuid and falls back to the remote guest user.
    private suspend fun getGuestUserUuid(): String? {
        var guestUserUuid = getSavedGuestUserUuid()
        return if (!guestUserUuid.isNullOrEmpty()) {
            guestUserUuid
        } else {
            // A failed remote lookup yields an empty string, not null.
            when (val result = getGuestUserUseCase()) {
                is Result.Success -> result.data.uuid
                is Result.Failure -> {
                    ""
                }
            }
        }
    }

    // Prefers the locally stored identities and falls back to the remote ones.
    private suspend fun getExternalIdentitiesOrEmpty(): String {
        var entities = getSavedExternalEntities()
        return if (!entities.isNullOrEmpty()) {
            entities
        } else {
            // Remote failures are logged and turned into an empty string, so the caller always
            // gets a String.
            when (val result = getExternalIdentitiesUseCase(language.locale)) {
                is Result.Success -> result.data.toString()
                is Result.Failure -> {
                    ErrorLogger.logger.log(result.error.message)
                    ""
                }
            }
        }
    }

    private suspend fun getMakerIdOrNull(): String? {
        return getLocalGuestUseCase()?.makerId
    }

    suspend fun getSavedExternalEntities(): String? {
        return getLocalGuestUseCase()?.externalIdentitiesAtt
    }

    suspend fun getSavedGuestUserUuid(): String? {
        return getLocalGuestUseCase()?.uuid
    }

    /**
     * Blocks the calling thread. Returns true when no outcome has been stored yet.
     */
    fun isPutNotificationsSuccess(): Boolean = runBlocking {
        dataStorePreferences.getBoolean("IS_PUT_NOTIFICATIONS_SUCCESS") ?: true
    }

    fun updatePushEnabled(enabled: Boolean) {
        viewModelScope.launch {
            // With no user id, an empty id is still sent.
            val userId = getUserIDUseCase() ?: ""
            val userType = (if (session.user != null) UserType.FAN else UserType.GUEST).value
                .lowercase(Locale.ROOT)
            // The stored flag records only the last attempt's outcome.
            when (putNotificationsEnabledUseCase(userId, userType, enabled)) {
                is Result.Success -> {
                    dataStorePreferences.putBoolean("IS_PUT_NOTIFICATIONS_SUCCESS", true)
                }
                is Result.Failure -> {
                    dataStorePreferences.putBoolean("IS_PUT_NOTIFICATIONS_SUCCESS", false)
                }
            }
        }
    }

    fun loadLogout() {
        viewModelScope.launch {
            // Arguments are evaluated in order, so the uuid, identities and maker id lookups run
            // one after another.
            createGuestUserUseCase(getGuestUserUuid(), getExternalIdentitiesOrEmpty(), getMakerIdOrNull())
        }
    }

    private fun loadAll() {
        // Login URL and products are fetched only when useDsp is on. Each call runs in its own
        // coroutine, so they run concurrently.
        if (session.config.useDsp) {
            viewModelScope.launch { getLoginUrlUseCase() }
            viewModelScope.launch { getProductsUseCase() }
        }
        viewModelScope.launch { getRecaptchaClientUseCase() }
        viewModelScope.launch { getIsoCodeUseCase() }
    }
}
