/*
 * Holds the state behind the More screen. Social networks, sponsor entries and app languages each
 * load into their own Compose state when the view model is created, and the screen reads them
 * through read-only State properties. Each load sets a loading flag, calls its use case and then
 * replaces the whole state with the result. changeLanguage empties the shared moreItems list and
 * runs the language change synchronously.
 */
package com.weldaria.maker.core.ui.more

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.profile.GetLocalFanUseCase
import app.menu.MoreItem
import app.more.ChangeLanguageCoroutine
import app.model.AppSession
import app.model.Language
import app.model.SettingsItem
import app.model.SocialNetwork
import app.preferences.DataStorePreferences
import app.profile.LogoutUseCase
import app.profile.SponsorsUserUseCase
import app.profile.getSponsorsUser
import app.repositories.ErrorResult
import app.result.Result
import app.usecases.GetAppLanguagesUseCase
import app.usecases.GetSocialNetworksUseCase
import app.usecases.SaveUserLanguageUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking

class MoreViewModel(
    val session: AppSession,
    val language: Language,
    private val dataStorePreferences: DataStorePreferences,
    val moreItems: MutableList<MoreItem>,
    val getLocalFanUseCase: GetLocalFanUseCase,
    private val getSocialNetworksUseCase: GetSocialNetworksUseCase,
    logoutUseCase: LogoutUseCase,
    private val languagesUseCase: GetAppLanguagesUseCase,
    val saveUserLanguageUseCase: SaveUserLanguageUseCase,
    private val getSponsorsUserUseCase: SponsorsUserUseCase
) : ViewModel() {

    /**
     * Mutable state stays private and is exposed only through read-only State getters, so only
     * this view model writes it.
     */
    private val _uiState: MutableState<UiState> = mutableStateOf(UiState())
    val uiState: State<UiState>
        get() = _uiState

    private val _clearCredentialsState: MutableState<UiClearCredentialsState> =
        mutableStateOf(UiClearCredentialsState())
    val clearCredentialsState: State<UiClearCredentialsState>
        get() = _clearCredentialsState

    private val _sponsorsState: MutableState<UiStateSponsors> = mutableStateOf(UiStateSponsors())
    val sponsorsState: State<UiStateSponsors>
        get() = _sponsorsState

    private val _languagesState: MutableState<UiStateLanguages> =
        mutableStateOf(UiStateLanguages())
    val languagesState: State<UiStateLanguages>
        get() = _languagesState

    /**
     * Starts the three loads in viewModelScope when the ViewModel is built. Each section (social
     * networks, languages, sponsors) has its own state, so one request's loading flag never
     * overwrites another's result.
     */
    init {
        getSocialNetworks()
        getSponsors()
        getAppLanguages()
    }

    /**
     * Success(null) is the default, meaning nothing loaded yet; a null payload therefore means no
     * data rather than a failure, and the other state classes follow the same convention.
     */
    data class UiClearCredentialsState(
        val clearCredentials: Result<ErrorResult, Unit?> = Result.Success(null),
    )

    data class UiState(
        val loading: Boolean = false,
        val socialNetworks: Result<ErrorResult, List<SocialNetwork>?> = Result.Success(null),
    )

    data class UiStateSponsors(
        val loading: Boolean = false,
        val sponsors: Result<ErrorResult, List<SettingsItem>?> = Result.Success(null),
    )

    data class UiStateLanguages(
        val loading: Boolean = false,
        val languages: Result<ErrorResult, List<Language>?> = Result.Success(null),
    )

    fun getSocialNetworks() {
        viewModelScope.launch {
            // Writing a fresh UiState drops any earlier socialNetworks result while loading; the
            // second write then sets loading back to its default of false.
            _uiState.value = UiState(loading = true)
            _uiState.value = UiState(socialNetworks = getSocialNetworksUseCase())
        }
    }

    fun getAppLanguages() {
        viewModelScope.launch {
            // Languages are requested for the locale of the Language passed in at construction,
            // not for the session's ISO code.
            _languagesState.value = UiStateLanguages(true, Result.Success(null))
            _languagesState.value = UiStateLanguages(languages = languagesUseCase(language.locale))
        }
    }

    fun getSponsors() {
        viewModelScope.launch {
            _sponsorsState.value = UiStateSponsors(true, Result.Success(null))
            // Sponsors are keyed by the session's ISO code; the call runs on the IO dispatcher,
            // and the result is written back on viewModelScope's main dispatcher.
            val query = session.isoCode
            val sponsors = withContext(Dispatchers.IO) {
                getSponsorsUserUseCase.getSponsorsUser(query)
            }
            _sponsorsState.value = UiStateSponsors(sponsors = sponsors)
        }
    }

    /**
     * moreItems is cleared before ChangeLanguageCoroutine runs, and runBlocking blocks the calling
     * thread until that coroutine completes, so the function returns only after the change has
     * finished.
     */
    fun changeLanguage(languageApp: Language, context: Context) {
        moreItems.clear()
        runBlocking {
            ChangeLanguageCoroutine(this@MoreViewModel, languageApp, context)()
        }
    }
}
