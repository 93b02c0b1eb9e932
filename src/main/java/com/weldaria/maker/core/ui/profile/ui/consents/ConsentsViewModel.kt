/*
 * Loads the consent catalogue for the current language and user type, overlays the guest's
 * rejected consents, and exposes each backend call's outcome as its own Compose state. Each state
 * holds a loading flag and a Result. The catalogue list is kept in the consents field and changed
 * in place, so getConsents and applyConsents work on the same Consents objects. Whether the
 * session has a non-empty auth token decides which consents are fetched: fan consents only when it
 * is true, guest consents only when it is not.
 */
package com.weldaria.maker.core.ui.profile.ui.consents

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consents.Consents
import app.consents.ConsentsInfo
import app.domain.profile.GetLocalAuthRepository
import app.domain.profile.GetLocalGuestUseCase
import app.model.AppSession
import app.model.Language
import app.preferences.DataStorePreferences
import app.profile.DeleteFanMeUserUseCase
import app.profile.GuestDataSourceHolder
import app.profile.LogoutUseCase
import app.repositories.ErrorResult
import app.result.Result
import app.user2.FanUser
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.weldaria.maker.core.ui.profile.ui.consents.getConsents as loadConsents
import kotlinx.coroutines.runBlocking
import profile.usecase.GetConsentsUseCase
import profile.usecase.GetFanMeConsentsUseCase
import profile.usecase.GetGuestConsentsUseCase
import profile.usecase.GetProspectConsentsUseCase
import profile.usecase.PutFanMeConsentsUseCase
import profile.usecase.PutProspectUseCase

class ConsentsViewModel(
    internal val language: Language,
    internal val session: AppSession,
    private val dataStorePreferences: DataStorePreferences,
    internal val getConsentsUseCase: GetConsentsUseCase,
    private val getGuestConsentsUseCase: GetGuestConsentsUseCase,
    private val getFanMeConsentsUseCase: GetFanMeConsentsUseCase,
    internal val putFanMeConsentsUseCase: PutFanMeConsentsUseCase,
    internal val getLocalGuestUseCase: GetLocalGuestUseCase,
    internal val getLocalAuthRepository: GetLocalAuthRepository,
    updateGuestUseCase: GuestDataSourceHolder,
    private val logoutUseCase: LogoutUseCase,
    internal val deleteFanMeUserUseCase: DeleteFanMeUserUseCase,
    internal val getProspectConsentsUseCase: GetProspectConsentsUseCase,
    internal val putProspectUseCase: PutProspectUseCase,
) : ViewModel() {

    /**
     * Catalogue from the consents call. getConsents and applyConsents change isConsent on these
     * items in place, so every returned list shares the same objects.
     */
    internal var consents = emptyList<Consents>()
    val uiState = mutableStateOf(UiState())
    val fanMeState = mutableStateOf(FanMeState())
    val fanMeConsentsState = mutableStateOf(UiFanMeConsentsState())
    val guestConsentsState = mutableStateOf(UiGuestConsentsState())
    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())
    internal val putFanMeConsentsState = mutableStateOf(PutFanMeConsentsState())

    private val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()
    /**
     * Refers to the same flow as loadingFlow, so showDeleteDialog and loading always carry the
     * same value, and each reset below sets both to false.
     */
    val showDeleteDialog = loadingFlow

    // Resolved once, synchronously, when the view model is created
    internal val guestId: String? = runBlocking { getLocalGuestUseCase()?.uuid }

    /**
     * Each state class pairs a loading flag with a Result whose default, Success(null), is the
     * value held before any response arrives.
     */
    data class UiState(
        val loading: Boolean = false,
        val consents: Result<ErrorResult, List<Consents>?> = Result.Success(null),
    )

    data class FanMeState(
        val loading: Boolean = false,
        val fanUser: Result<ErrorResult, FanUser?> = Result.Success(null),
    )

    data class UiFanMeConsentsState(
        val loading: Boolean = false,
        val fanMeConsents: Result<ErrorResult, ConsentsInfo?> = Result.Success(null),
    )

    data class UiGuestConsentsState(
        val loading: Boolean = false,
        val guestConsents: Result<ErrorResult, ConsentsInfo?> = Result.Success(null),
    )

    data class UiClearCredentialsState(
        val clearCredentials: Result<ErrorResult, Unit?> = Result.Success(null)
    )

    data class PutFanMeConsentsState(
        val loading: Boolean = false,
        val putFanMeConsents: Result<ErrorResult, GeneralMessageResponseDto?> = Result.Success(null),
    )

    init {
        // The extension loads the catalogue and then the fan's, prospect's or guest's choices,
        // which the consents drawer lists.
        loadConsents()
    }

    private suspend fun getConsents() {
        with(uiState) {
            // Inside with(uiState), value is uiState.value; loading is raised before the catalogue
            // call suspends, so the UI can show progress.
            value = value.copy(loading = true)
            // isLoggedIn() passes null when there is no auth; the user type falls back to "fan"
            // when the session has no fan or no userType.
            val responseConsent = getConsentsUseCase(
                language.locale,
                isLoggedIn(),
                session.fan?.userType ?: "fan"
            )

            // A failed or empty catalogue response leaves an empty list, so the overlay loops
            // below change nothing.
            consents = (responseConsent as? Result.Success)?.data ?: emptyList()

            var responseNotConsent: Result<ErrorResult, ConsentsInfo?>? = null
            val guestConsent = guestId
            // Only a non-null, non-empty guestId starts the guest fetch; otherwise
            // responseNotConsent stays null and the success path below is taken. Example:
            // catalogue A and B with guest noConsents [B] sets B to false, while A keeps its
            // catalogue value.
            if (!guestConsent.isNullOrEmpty()) {
                responseNotConsent = getGuestConsentsUseCase(customId = guestConsent)
                val notConsents = (responseNotConsent as? Result.Success)?.data?.noConsents ?: emptyList()
                consents.forEach { consent ->
                    notConsents.forEach {
                        if (consent.consentId == it.consentId) {
                            consent.isConsent = false
                        }
                    }
                }
            }

            // A catalogue failure is reported first. With a successful catalogue, a failed guest
            // fetch reports the guest error even though the list was already overlaid. A Result
            // that is neither Success nor Failure falls back to Success of the current list.
            val result = if (responseConsent is Result.Success) {
                if (responseNotConsent != null && responseNotConsent !is Result.Success) {
                    (responseNotConsent as? Result.Failure)?.error?.let { errorResult ->
                        Result.Failure(error = errorResult)
                    } ?: run {
                        Result.Success(consents)
                    }
                } else {
                    Result.Success(consents)
                }

            } else {
                (responseConsent as? Result.Failure)?.error?.let { errorResult ->
                    Result.Failure(error = errorResult)
                } ?: run {
                    Result.Success(consents)
                }
            }

            uiState.value = uiState.value.copy(
                loading = false,
                consents = result,
            )
        }
    }

    /**
     * Runs logout in the view model scope and stores whatever Result it returns; no loading flag
     * is set for this call.
     */
    fun clearCredentials() {
        viewModelScope.launch {
            val result = logoutUseCase()
            clearCredentialsState.value = UiClearCredentialsState(clearCredentials = result)
        }
    }

    /**
     * Only a true isLoggedIn starts the fetch; null or false leaves fanMeConsentsState untouched.
     * A missing guestId is sent as an empty customId.
     */
    fun getFanMeConsents() {
        isLoggedIn()?.let {
            if (it) {
                viewModelScope.launch {
                    fanMeConsentsState.value = UiFanMeConsentsState(loading = true)
                    val idGuest = guestId ?: ""
                    val result = getFanMeConsentsUseCase(customId = idGuest)
                    fanMeConsentsState.value = UiFanMeConsentsState(
                        loading = false,
                        fanMeConsents = result
                    )
                }
           }
        }

    }

    fun getGuestConsents() {
        // Runs when there is no auth or the token is empty. Unlike getConsents, it reads the local
        // guest uuid again instead of using guestId, so it finds a guest stored after
        // construction. runBlocking blocks the caller's thread for that lookup.
        if(isLoggedIn() == null || isLoggedIn() == false) {
            val guestConsent =
                runBlocking { getLocalGuestUseCase()?.uuid }
            if (!guestConsent.isNullOrEmpty()) {
                viewModelScope.launch {
                    guestConsentsState.value =
                        UiGuestConsentsState(loading = true)
                    // The uuid is fetched a second time inside the coroutine; if it is null by
                    // then, an empty id is sent.
                    val idGuest = runBlocking { getLocalGuestUseCase()?.uuid } ?: ""
                    val result = getGuestConsentsUseCase(customId = idGuest)
                    guestConsentsState.value = UiGuestConsentsState(
                        loading = false,
                        guestConsents = result
                    )
                }
            }
        }
    }

    fun onDialogDismiss() {
        loadingFlow.value = false
    }

    /**
     * Sets the shared flow to false before calling deleteFanMe, which also hides the delete
     * dialog.
     */
    fun deleteAccount() {
        loadingFlow.value = false
        deleteFanMe()
    }

    /**
     * Null when the session has no auth or no token, true for a non-empty token, false for an
     * empty one.
     */
    fun isLoggedIn(): Boolean? = session.auth?.authToken?.isNotEmpty()

    /**
     * Null when the session holds no guest.
     */
    fun isFanMe(): Boolean? = session.guest?.isPrivacyPolicyAccepted

    // Marks each known consent as accepted or rejected according to the given consents info
    fun applyConsents(consentsGuest: ConsentsInfo?): List<Consents> {
        // noConsents is applied after consents, so an id found in both ends as false. Ids found in
        // neither keep their previous value, and a null info returns the list unchanged. Example:
        // known A, B, C with consents [A] and noConsents [A, B] gives A false, B false and C
        // unchanged.
        consents.forEach { consent ->
            consentsGuest?.consents?.forEach {
                if (consent.consentId == it.consentId) {
                    consent.isConsent = true
                }
            }
            consentsGuest?.noConsents?.forEach {
                if (consent.consentId == it.consentId) {
                    consent.isConsent = false
                }
            }
        }
        // Returns the consents field itself, so callers share the objects held in the view model.
        return consents
    }
}
