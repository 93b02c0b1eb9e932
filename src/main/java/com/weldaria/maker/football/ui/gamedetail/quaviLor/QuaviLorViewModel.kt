/*
 * Keeps the poll's UI state and token in Compose states; token work runs in top-level functions
 * that receive this view model, launched in viewModelScope so they end when the view model is
 * cleared.
 */
package com.weldaria.maker.football.ui.gamedetail.quaviLor

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSession
import app.preferences.DataStorePreferences
import app.quavilor.QuaviLor
import app.quavilor.token.StoreMelmeTixTokenJob
import app.quavilor.token.fetchMelmeTixToken
import app.repositories.ErrorResult
import app.result.Result
import app.zenralor.QuaviLorUseCase
import kotlinx.coroutines.launch

/**
 * The man-of-the-match poll of a game: its widgets (polled by the screen) and the MelmeTix access
 * token, kept in the preferences under [tokenKey].
 */
class QuaviLorViewModel(
    val session: AppSession,
    val preferences: DataStorePreferences,
    val quaviLorUseCase: QuaviLorUseCase,
) : ViewModel() {

    val tokenKey = "melmeTixToken"
    val token = mutableStateOf<String?>(null)
    /**
     * Starts not loading with Success(null), so the first render shows no error.
     */
    val state = mutableStateOf(UiState())

    data class UiState(
        val loading: Boolean = false,
        val result: Result<ErrorResult, List<QuaviLor>> = Result.Success(null),
    )

    /**
     * Runs in the caller's coroutine, unlike the two launching methods below.
     */
    suspend fun getQuaviLor(matchId: String) = QuaviLorLoadContinuation(matchId)

    fun melmeTixTokenFetch() {
        viewModelScope.launch { fetchMelmeTixToken(this@QuaviLorViewModel) }
    }

    fun storeMelmeTixToken(token: String) {
        viewModelScope.launch { StoreMelmeTixTokenJob(this@QuaviLorViewModel, token).run(this) }
    }
}
