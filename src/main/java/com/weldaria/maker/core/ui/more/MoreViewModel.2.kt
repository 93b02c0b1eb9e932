package com.weldaria.maker.core.ui.more

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.model.AppSession
import app.model.SocialNetworks
import app.model.Sponsor
import app.repositories.ErrorResult
import app.sponsors.GetSponsorsUserUseCase
import app.usecases.GetLanguagesUseCase
import app.usecases.GetSocialNetworksUseCase
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each section (social networks, languages, sponsors) has its own state, so one request's loading
 * flag never overwrites another's result.
 */
class MoreViewModel(
    private val session: AppSession,
    private val languagesUseCase: GetLanguagesUseCase,
    private val getSocialNetworksUseCase: GetSocialNetworksUseCase,
    private val getSponsorsUserUseCase: GetSponsorsUserUseCase
) : ViewModel() {

    private val uiState = mutableStateOf(UiState())
    private val languagesState = mutableStateOf(UiStateLanguages())
    private val sponsorsState = mutableStateOf(UiStateSponsors())

    data class UiState(
        val loading: Boolean = false,
        val socialNetworks: Result<ErrorResult, SocialNetworks?> = Result.Success(null)
    )

    data class UiStateLanguages(
        val loading: Boolean = false,
        val languages: Result<ErrorResult, List<Locale>?> = Result.Success(null)
    )

    data class UiStateSponsors(
        val loading: Boolean = false,
        val sponsors: Result<ErrorResult, List<Sponsor>?> = Result.Success(null)
    )

    fun getAppLanguages() {
        viewModelScope.launch {
            // Loading is shown with an empty success result, so any earlier language list is
            // cleared while the request runs.
            languagesState.value = UiStateLanguages(true, Result.Success(null))
            // The query is the device's default language code at call time, for example "es" under
            // a Spanish locale.
            val query = Locale.getDefault().language
            languagesState.value = UiStateLanguages(languages = languagesUseCase.run(query))
        }
    }

    fun getSocialNetworks() {
        viewModelScope.launch {
            uiState.value = UiState(loading = true)
            // A fresh UiState puts loading back to its default false as the result arrives.
            uiState.value = UiState(socialNetworks = getSocialNetworksUseCase.run())
        }
    }

    fun getSponsors() {
        viewModelScope.launch {
            sponsorsState.value = UiStateSponsors(true, Result.Success(null))
            // The ISO code is read on the launching coroutine, before the switch to the IO
            // dispatcher.
            val query = session.getIsoCode()
            // Only the sponsors call is moved to the IO dispatcher. The state write below runs
            // back on the launching context.
            val sponsors = withContext(Dispatchers.IO) {
                getSponsorsUserUseCase.run(query)
            }
            sponsorsState.value = UiStateSponsors(sponsors = sponsors)
        }
    }
}
