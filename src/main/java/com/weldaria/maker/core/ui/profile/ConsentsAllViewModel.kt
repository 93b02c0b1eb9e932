/*
 * Holds the Compose state for the consents screen and loads and sends a user's consent choices.
 * Each operation owns one state holder of a small data class pairing a loading flag with a Result,
 * kept in a private field and exposed through a getter. On construction the session token and the
 * stored privacy policy are read by blocking the calling thread. The privacy-policy coroutine is
 * then launched only when needed, and the consents coroutine is always launched in viewModelScope.
 * hasSessionToken, which reads session.auth, decides whether the fan path or the guest path runs.
 */
package com.weldaria.maker.core.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consents.Consents
import app.consents.ConsentsInfo
import app.di2.getGuestUserUuidCoroutine
import app.di2.getPrivacyPolicyContentCoroutine
import app.di2.getToken
import app.domain.profile.GetLocalAuthRepository
import app.domain.profile.GetLocalGuestUseCase
import app.model.AppSession
import app.model.Language
import app.onboarding3.PrivacyPolicy
import app.profile.GuestDataSourceHolder
import app.profile.LogoutUseCase
import app.repositories.ErrorResult
import app.usecases.GetPrivacyPolicyUseCase
import app.usecases.UpdatePrivacyPolicyUseCase
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import app.preferences.DataStorePreferences
import app.result.Result
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import profile.usecase.GetConsentsUseCase
import profile.usecase.GetFanMeConsentsUseCase
import profile.usecase.GetGuestConsentsUseCase
import profile.usecase.GetProspectConsentsUseCase
import profile.usecase.PutFanMeConsentsUseCase
import profile.usecase.PutGuestUserUseCase
import profile.usecase.PutProspectUseCase

/**
 * Most dependencies are internal, so module code handed this view model, such as the coroutine
 * classes, can reach them. The fan and guest consent getters stay private because only this class
 * calls them.
 */
class ConsentsAllViewModel(
    internal val language: Language,
    internal val session: AppSession,
    internal val getConsentsUseCase: GetConsentsUseCase,
    private val getGuestConsentsUseCase: GetGuestConsentsUseCase,
    private val getFanMeConsentsUseCase: GetFanMeConsentsUseCase,
    internal val putFanMeConsentsUseCase: PutFanMeConsentsUseCase,
    internal val getLocalGuestUseCase: GetLocalGuestUseCase,
    internal val getLocalAuthRepository: GetLocalAuthRepository,
    internal val updateGuestUseCase: GuestDataSourceHolder,
    internal val logoutUseCase: LogoutUseCase,
    internal val putGuestUserUseCase: PutGuestUserUseCase,
    internal val getPrivacyPolicyUseCase: GetPrivacyPolicyUseCase,
    internal val updatePrivacyPolicyUseCase: UpdatePrivacyPolicyUseCase,
    internal val dataStorePreferences: DataStorePreferences,
    internal val getProspectConsentsUseCase: GetProspectConsentsUseCase,
    internal val putProspectUseCase: PutProspectUseCase,

) : ViewModel() {
    private val _consentsState: MutableState<UiStateConsents> = mutableStateOf(UiStateConsents())
    /**
     * The getter returns the same MutableState as the private field, so outside code can also
     * write to it. The same holds for every public state below except guestConsentsState.
     */
    val consentsState: MutableState<UiStateConsents>
        get() = _consentsState
    private val _fanMeConsentsState: MutableState<UiFanMeConsentsState> =
        mutableStateOf(UiFanMeConsentsState())
    val fanMeConsentsState: MutableState<UiFanMeConsentsState>
        get() = _fanMeConsentsState
    private val _guestConsentsState: MutableState<UiGuestConsentsState> =
        mutableStateOf(UiGuestConsentsState())
    /**
     * Exposed only as read-only State, so only this class replaces the guest consents state.
     */
    val guestConsentsState: State<UiGuestConsentsState>
        get() = _guestConsentsState
    private val _putFanMeConsentsState = mutableStateOf(UiPutFanMeConsentsState())
    val putFanMeConsentsState: MutableState<UiPutFanMeConsentsState>
        get() = _putFanMeConsentsState
    private val _putGuestState = mutableStateOf(UiStatePutGuest())
    val putGuestState: MutableState<UiStatePutGuest>
        get() = _putGuestState
    private val _clearCredentialsState: MutableState<UiClearCredentialsState> =
        mutableStateOf(UiClearCredentialsState())
    val clearCredentialsState: MutableState<UiClearCredentialsState>
        get() = _clearCredentialsState
    private val _privacyPolicy = mutableStateOf(UiState())
    val privacyPolicyState: MutableState<UiState>
        get() = _privacyPolicy
    /**
     * Nullable, but filterConsents needs it to be non-null.
     */
    var consents: List<Consents>? = listOf()
    /**
     * Read once when the view model is built. A token stored later is not seen by
     * getFanMeConsents.
     */
    internal val sessionToken: String? = runBlocking { getToken() }


    init {
        // The privacy policy is only requested when none is stored locally.
        val localPPC = runBlocking { getPrivacyPolicyContentCoroutine() }
        if (localPPC == null || localPPC.isEmpty()) {
            viewModelScope.launch { GetPrivacyPolicyCoroutine(this@ConsentsAllViewModel)() }
        }

        viewModelScope.launch { GetConsentsCoroutine(this@ConsentsAllViewModel)() }

    }


    fun getFanMeConsents() {
        // hasSessionToken returns Boolean?, so a null result (no auth or no token) is treated like
        // false and nothing is loaded.
        if (hasSessionToken() == true) {
            viewModelScope.launch {
                // The loading state replaces the whole object, so any earlier result is dropped
                // until the new one arrives.
                _fanMeConsentsState.value = UiFanMeConsentsState(
                    loading = true
                )
                val result = getFanMeConsentsUseCase(sessionToken ?: "")
                _fanMeConsentsState.value = UiFanMeConsentsState(
                    loading = false,
                    fanMeConsents = result
                )
            }
        }
    }

    fun getGuestConsents() {
        // The guest path runs only when there is no non-empty auth token, which is the exact
        // opposite of the condition in getFanMeConsents.
        if (hasSessionToken() == false || hasSessionToken() == null) {
            val guestToken = runBlocking { getGuestUserUuidCoroutine() }
            // Without a stored guest uuid no request is made and the state stays as it was.
            if (!guestToken.isNullOrEmpty()) {
                viewModelScope.launch {
                    _guestConsentsState.value = UiGuestConsentsState(
                        loading = true
                    )
                    // The uuid is read again inside the coroutine; the guestToken checked above is
                    // not the value passed.
                    val result = getGuestConsentsUseCase(
                        runBlocking { getGuestUserUuidCoroutine() } ?: ""
                    )
                    _guestConsentsState.value = UiGuestConsentsState(
                        loading = false,
                        guestConsents = result
                    )
                }
            }
        }
    }

    /**
     * Sends the user's consent choices: a fan's or prospect's through their own calls, after the
     * privacy policy is marked as accepted.
     */
    suspend fun putFanMeConsents(consentIds: List<String>, optionalIds: List<String>) =
        PutFanMeConsentsCoroutine(this, consentIds, optionalIds)()

    /** Sends a guest's consent choices. */
    suspend fun putGuestUser(consentIds: List<String>, optionalIds: List<String>) =
        PutGuestUserCoroutine(this, consentIds, optionalIds)()

    /**
     * Returns null when auth or its token is null, false when the token is empty, and true
     * otherwise.
     */
    fun hasSessionToken(): Boolean? {
        return session.auth?.authToken?.isNotEmpty()
    }

    /**
     * Marks each known consent as accepted or rejected according to [consentsInfo]
     * and returns the consents that are not accepted.
     */
    fun filterConsents(consentsInfo: ConsentsInfo?): List<Consents> {
        // The entries are changed in place. Example: consents A, B, C with info.consents = [A] and
        // noConsents = [B] gives A true and B false, while C keeps its earlier flag. The result is
        // B plus C if C was false. noConsents is applied second, so an id in both lists ends up
        // false. A null consentsInfo changes nothing.
        consents?.forEach { consent ->
            consentsInfo?.let { info ->
                info.consents.forEach { active ->
                    if (consent.consentId == active.consentId) consent.isConsent = true
                }
                info.noConsents.forEach { nonActive ->
                    if (consent.consentId == nonActive.consentId) consent.isConsent = false
                }
            }
        }

        return consents!!.filter { !it.isConsent }
    }

    /**
     * Each state defaults to not loading with Result.Success(null), so an untouched state looks
     * like an empty success. The same default holds for the classes below.
     */
    data class UiStateConsents(
        val loading: Boolean = false,
        val consents: Result<ErrorResult, ConsentsInfo> = Result.Success(null),

        )

    data class UiFanMeConsentsState(
        val loading: Boolean = false,
        val fanMeConsents: Result<ErrorResult, ConsentsInfo> = Result.Success(null)
    )

    data class UiGuestConsentsState(
        val loading: Boolean = false,
        val guestConsents: Result<ErrorResult, ConsentsInfo> = Result.Success(null)
    )

    data class UiPutFanMeConsentsState(
        val loading: Boolean = false,
        val putFanMeConsents: Result<ErrorResult, GeneralMessageResponseDto?> = Result.Success(null)
    )

    data class UiStatePutGuest(
        val loading: Boolean = false,
        val result: Result<ErrorResult, Unit> = Result.Success(null)
    )

    /**
     * Has no loading flag, only the outcome of clearing credentials.
     */
    data class UiClearCredentialsState(val clearCredentials: Result<ErrorResult, Unit> = Result.Success(null))
    /**
     * Holds the privacy policy result, whose value is itself nullable.
     */
    data class UiState(
        val loading: Boolean = false,
        val privacyPolicy: Result<ErrorResult, PrivacyPolicy?> = Result.Success(null)
    )
}
