/*
 * Holds the Compose state for a legal-conditions screen, where each data class pairs a loading
 * flag with a Result. Construction first resolves token by blocking on getToken. The init block
 * then starts two independent coroutines that fetch the privacy policy and the consent list for
 * the current locale. Each coroutine replaces only its own state, so the two may finish in either
 * order. Further state holders cover fan and guest consents, their submission and credential
 * clearing, each following the same pattern.
 */
package com.weldaria.maker.core.ui.profile

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import app.model.AppSession
import app.model.Language
import app.usecases.GetPrivacyPolicyUseCase
import profile.usecase.GetConsentsUseCase
import profile.usecase.GetGuestConsentsUseCase
import profile.usecase.GetFanMeConsentsUseCase
import profile.usecase.PutFanMeConsentsUseCase
import profile.usecase.PutGuestUserUseCase
import app.domain.profile.GetLocalGuestUseCase
import app.domain.profile.GetLocalAuthRepository
import app.profile.GuestDataSourceHolder
import app.profile.LogoutUseCase
import app.consents.Consents
import app.consents.ConsentsInfo
import app.onboarding3.PrivacyPolicy
import app.repositories.ErrorResult
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success

class LegalConditionsViewModel constructor(
    internal val getPrivacyPolicyUseCase: GetPrivacyPolicyUseCase,
    internal val language: Language,
    internal val session: AppSession,
    internal val getConsentsUseCase: GetConsentsUseCase,
    internal val getGuestConsentsUseCase: GetGuestConsentsUseCase,
    internal val getFanMeConsentsUseCase: GetFanMeConsentsUseCase,
    putFanMeConsentsUseCase: PutFanMeConsentsUseCase,
    internal val getLocalGuestUseCase: GetLocalGuestUseCase,
    internal val getLocalAuthRepository: GetLocalAuthRepository,
    updateGuestUseCase: GuestDataSourceHolder,
    logoutUseCase: LogoutUseCase,
    putGuestUserUseCase: PutGuestUserUseCase,
) : ViewModel() {
    /**
     * Success(null) is the default before any load, so readers must treat a Success whose data is
     * null as nothing loaded yet.
     */
    data class UiState(
        val loading: Boolean = false,
        val privacyPolicy: Result<ErrorResult, PrivacyPolicy> = Result.Success(null)
    )

    data class UiStateConsents(
        val loading: Boolean = false,
        val consents: Result<ErrorResult, List<Consents>> = Result.Success(null)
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
        val putFanMeConsents: Result<ErrorResult, GeneralMessageResponseDto> = Result.Success(null)
    )

    data class UiStatePutGuest(
        val loading: Boolean = false,
        val result: Result<ErrorResult, Unit> = Result.Success(null)
    )

    data class UiClearCredentialsState(
        val clearCredentials: Result<ErrorResult, Unit> = Result.Success(null)
    )

    internal var consents : List<Consents>? = null

    /**
     * The mutable state stays internal, and the public property is a getter returning the same
     * object, so Compose readers observe every assignment to uiState.value.
     */
    internal val uiState = mutableStateOf(UiState())
    val privacyPolicyState: State<UiState>
        get() = uiState

    internal val consentsState = mutableStateOf(UiStateConsents())
    val consentsStateInfo: State<UiStateConsents>
        get() = consentsState

    internal val fanMeConsentsState = mutableStateOf(UiFanMeConsentsState())
    val getFanMeConsentsStateInfo: State<UiFanMeConsentsState>
        get() = fanMeConsentsState

    internal val guestConsentsState = mutableStateOf(UiGuestConsentsState())
    val getGuestConsentsStateInfo: State<UiGuestConsentsState>
        get() = guestConsentsState

    private val putFanMeConsentsState = mutableStateOf(UiPutFanMeConsentsState())
    val putFanMeConsentsStateInfo: State<UiPutFanMeConsentsState>
        get() = putFanMeConsentsState

    private val putGuestState = mutableStateOf(UiStatePutGuest())
    val putGuestStateInfo: State<UiStatePutGuest>
        get() = putGuestState

    private val clearCredentialsState = mutableStateOf(UiClearCredentialsState())
    val clearCredentialsInfo: State<UiClearCredentialsState>
        get() = clearCredentialsState

    /**
     * Kotlin runs initializers and init blocks in declaration order, so the token is resolved
     * before either fetch starts; runBlocking holds the constructing thread until getToken
     * returns.
     */
    val token = runBlocking {
        getToken()
    }

    init {
        viewModelScope.launch {
            val resultPrivacy = getPrivacyPolicyUseCase(language.locale)
            // copy keeps the current loading flag and swaps in the policy or the error, rewrapped
            // in a new Success or Failure.
            uiState.value = when (resultPrivacy) {
                is Success -> uiState.value.copy(privacyPolicy = Success(resultPrivacy.data))
                is Failure -> uiState.value.copy(privacyPolicy = Failure(resultPrivacy.error))
            }
        }
        viewModelScope.launch {
            // hasSessionToken() may pass null (no auth or no token) as well as true or false, and
            // a session without a fan sends the user type "fan".
            val resultConsents = getConsentsUseCase(
                language.locale,
                hasSessionToken(),
                session.fan?.userType ?: "fan"
            )
            consentsState.value = when (resultConsents) {
                is Success -> consentsState.value.copy(consents = Success(resultConsents.data))
                is Failure -> consentsState.value.copy(consents = Failure(resultConsents.error))
            }
        }
    }

    /**
     * There are three outcomes: null when auth or its token is missing, false for an empty token,
     * and true for a token of one or more characters.
     */
    fun hasSessionToken(): Boolean? {
        return session.auth?.authToken?.let {
            it.length > 0 // null when there is no token
        }
    }

    /**
     * A local guest takes precedence over stored auth. With a guest and stored auth both present,
     * the result is session.auth?.authToken. With no guest and stored auth present, it is
     * localAuth.authToken.
     */
    private suspend fun getToken(): String? {
        val localGuestUser = getLocalGuestUseCase()
        val localAuth = getLocalAuthRepository.get()
        // No stored auth falls back to the session token.
        return if (localGuestUser != null || localAuth == null) {
            session.auth?.authToken
        } else {
            localAuth.authToken
        }
    }
}
