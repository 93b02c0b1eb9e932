/*
 * Holds startup and app-wide state for a Compose UI. On construction one coroutine runs the guest
 * ad-id update, session init and privacy-policy fetch in order. Two further coroutines wait for
 * it, then publish the remote config and the languages for the current locale into Compose
 * MutableState holders. Once the config arrives, loadAll starts further fetches. The guest lookups
 * read the locally stored guest first and fall back to remote use cases, and the push-notification
 * update records in DataStore whether the server call succeeded.
 */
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
    val session: AppSession,
    val language: Language,
    val initSessionUseCase: InitSessionUseCase,
    val getLanguagesUseCase: GetLanguagesUseCase,
    val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val getExternalIdentitiesUseCase: GetExternalIdentitiesUseCase,
    private val getGuestUserUseCase: GetGuestUserUseCase,
    val dataStorePreferences: DataStorePreferences,
    val registerAppUseCase: RegisterAppUseCase,
    val guestAdIdShouldBeUpdatedUseCase: GuestAdIdShouldBeUpdatedUseCase,
    val putGuestUserUseCase: PutGuestUserUseCase,
    val getLocalGuestUseCase: GetLocalGuestUseCase,
    getIsLimitAddTrackEnabled: GetIsLimitAddTrackEnabledUseCase,
    saveUserLanguageUseCase: SaveUserLanguageUseCase,
    val getShowPrivacyPolicy: GetShowPrivacyPolicyUseCase,
    val getLoginUrlUseCase: GetLoginUrlUseCase,
    val getRecaptchaClientUseCase: GetRecaptchaClientUseCase,
    val getProductsUseCase: GetProductsUseCase,
    val getIsoCodeUseCase: GetIsoCodeUseCase,
    getProfileUrlUseCase: GetProfileUrlUseCase,
    private val putNotificationsEnabledUseCase: PutNotificationsEnabledUseCase,
    val createGuestUserUseCase: CreateGuestUserUseCase,
    private val getUserIDUseCase: GetUserIdUseCase,
) : ViewModel() {

    /**
     * The default Success(null) means nothing has loaded yet, not a failure; the language launch
     * in init never sets loading to true.
     */
    data class MakerAppUiState(
        val loading: Boolean = false,
        val language: Result<ErrorResult, Language?> = Result.Success(null)
    )

    /**
     * Nothing shown here sets time, so it stays 0 in every state this class publishes.
     */
    data class RemoteConfigUiState(
        val loading: Boolean = false,
        val time: Long = 0,
        val config: Result<ErrorResult, Config?> = Result.Success(null)
    )

    var initialized = false

    val remoteConfigState: MutableState<RemoteConfigUiState> = mutableStateOf(
        RemoteConfigUiState()
    )

    /**
     * Set by PrivacyPolicyReadTask: false when no external identities or no guest user are held.
     */
    @set:JvmName("setIsPrivacyPolicyRead")
    var isPrivacyPolicyRead = true

    /**
     * Set by PrivacyPolicyReadTask from the privacy-policy check; false when the check fails.
     */
    var privacyPolicyRead = false

    /**
     * The guest ad-id update, session init and privacy-policy fetch run in turn in one coroutine,
     * without blocking the constructing thread; the launches below wait for them to finish.
     */
    private val startupJob = viewModelScope.launch {
        guestAdIdShouldBeUpdatedUseCase()
        initSessionUseCase()
        getShowPrivacyPolicy()
    }

    val addIdSwitchState: MutableState<UiStateAddIdSwitch> =
        mutableStateOf(UiStateAddIdSwitch(enabled = true))

    val uiState: MutableState<MakerAppUiState> =
        mutableStateOf(MakerAppUiState())

    /**
     * Three-state: null when there is no auth or no token, false for an empty token, true
     * otherwise.
     */
    val hasAuthToken: MutableState<Boolean?> = mutableStateOf(
        session.auth?.authToken?.let {
            it.isNotEmpty()
        })

    var pushEnabled = true

    /**
     * This block must stay below remoteConfigState and uiState: a launch can start running
     * at once and would read them before they are assigned.
     */
    init {
        viewModelScope.launch {
            // Loading is shown for the whole startup job as well as the config fetch, because it
            // is set before the join.
            remoteConfigState.value = RemoteConfigUiState(loading = true)
            startupJob.join()
            val result = getRemoteConfigUseCase()
            // A fresh state replaces the loading one, so loading becomes false whether the result
            // is Success or Failure.
            remoteConfigState.value = RemoteConfigUiState(config = result)
            // Runs after the config fetch on both success and failure.
            loadAll()
        }
        viewModelScope.launch {
            startupJob.join()
            // Asks for the languages of the current locale only, as a one-element list.
            val result = getLanguagesUseCase(arrayListOf(language.locale))
            uiState.value = MakerAppUiState(language = result)
        }
    }

    // Prefers the locally stored uuid and falls back to the remote guest user.
    suspend fun getGuestUserUuid(): String? {
        // A null or empty local uuid falls through to the remote call. Remote success with null
        // data gives null, while failure gives "", so callers see two different values for no
        // uuid.
        var guestUserUuid = getSavedGuestUserUuid()
        return if (!guestUserUuid.isNullOrEmpty()) {
            guestUserUuid
        } else {
            when (val result = getGuestUserUseCase()) {
                is Result.Success -> result.data?.uuid
                is Result.Failure -> {
                    ""
                }
            }
        }
    }

    // Prefers the locally stored identities and falls back to the remote ones.
    suspend fun getExternalIdentitiesOrEmpty(): String {
        // Remote success is turned into text with toString() on the data. Failure is logged and
        // gives "", so this never returns null.
        var entities = getSavedExternalEntities()
        return if (!entities.isNullOrEmpty()) {
            entities
        } else {
            when (val result = getExternalIdentitiesUseCase(language.locale)) {
                is Result.Success -> result.data.toString()
                is Result.Failure -> {
                    ErrorLogger.logger.log(result.error.message)
                    ""
                }
            }
        }
    }

    /**
     * Each of these helpers reads the local guest again and gives null when no guest is stored.
     */
    suspend fun getMakerIdOrNull(): String? {
        return getLocalGuestUseCase()?.makerId
    }

    suspend fun getSavedExternalEntities(): String? {
        return getLocalGuestUseCase()?.externalIdentitiesAtt
    }

    suspend fun getSavedGuestUserUuid(): String? {
        return getLocalGuestUseCase()?.uuid
    }

    /**
     * runBlocking holds the calling thread until the preference is read. A missing key counts as
     * success (true), so a device that never tried the update reads as succeeded.
     */
    fun isPutNotificationsSuccess(): Boolean = runBlocking {
        dataStorePreferences.getBoolean("IS_PUT_NOTIFICATIONS_SUCCESS") ?: true
    }

    fun updatePushEnabled(enabled: Boolean) {
        viewModelScope.launch {
            val userId = getUserIDUseCase.getUserId()
            val userType = (if (session.fan != null) UserType.FAN else UserType.GUEST).value
                .lowercase(Locale.ROOT)
            // Only the outcome flag is stored; the enabled value itself is not written locally and
            // pushEnabled is left unchanged.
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
            // The result of creating the new guest user is discarded.
            createGuestUserUseCase()
        }
    }

    /**
     * Fetches the remote config again (GetRemoteConfigCoroutine publishes it in remoteConfigState).
     */
    fun getRemoteConfig() {
        viewModelScope.launch { GetRemoteConfigCoroutine(this@MakerAppViewModel)() }
    }

    /**
     * Retrying goes through the same path as getRemoteConfig.
     */
    fun retry() = getRemoteConfig()

    /**
     * Re-reads the auth token state from the session after it may have changed.
     */
    fun refreshState() {
        // Uses the same rule as the initializer of hasAuthToken, so null, false and true keep the
        // same meanings.
        hasAuthToken.value = session.auth?.authToken?.let { it.isNotEmpty() }
    }

    private fun loadAll() {
        // The login URL and products are fetched only when useDsp is set, while the recaptcha
        // client and ISO code are always fetched. Each call runs in its own coroutine so they run
        // concurrently, and their results are not kept here.
        if (session.config.useDsp) {
            viewModelScope.launch { getLoginUrlUseCase(false) }
            viewModelScope.launch { getProductsUseCase() }
        }
        viewModelScope.launch { getRecaptchaClientUseCase() }
        viewModelScope.launch { getIsoCodeUseCase() }
    }
}
