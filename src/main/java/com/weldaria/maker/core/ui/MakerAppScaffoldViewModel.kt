/*
 * Holds Compose state for the app scaffold: a screen switch, a source loading result and a
 * read-only boolean flow over a mutable one. Construction blocks until
 * setIsFirstTimeAppFalseAction finishes, and getLocalGuestUser suspends to fetch the local guest's
 * externalIdentitiesAtt.
 */
package com.weldaria.maker.core.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.domain.profile.GetLocalGuestUseCase
import app.maker.ui.setIsFirstTimeAppFalseAction
import app.maker.ui.UiStateAddIdSwitch
import app.players.usecase.GetSourceUseCase
import app.repositories.ErrorResult
import app.squad.Source
import app.preferences.DataStorePreferences
import app.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import profile.usecase.GetIsLimitAddTrackEnabledChangeUseCase
import profile.usecase.GetIsLimitAddTrackEnabledUseCase
import profile.usecase.PutGuestUserUseCase

class MakerAppScaffoldViewModel(
    val putGuestUserUseCase: PutGuestUserUseCase,
    private val getLocalGuestUseCase: GetLocalGuestUseCase,
    val getSourceUseCase: GetSourceUseCase,
    val getIsLimitAddTrackEnabledChange: GetIsLimitAddTrackEnabledChangeUseCase,
    val getIsLimitAddTrackEnabled: GetIsLimitAddTrackEnabledUseCase,
    val dataStorePreferences: DataStorePreferences
) : ViewModel() {

    val screenState = mutableStateOf(UiStateAddIdSwitch(true))

    val sourceState = mutableStateOf(UiSourceState())

    /**
     * Defaults mean idle: not loading, and a success holding null, so readers must handle a null
     * source.
     */
    data class UiSourceState(
        val loading: Boolean = false,
        val source: Result<ErrorResult, Source> = Result.Success(null)
    )

    /**
     * Starts false; a nav bar click sets it, observers read limitAddTrackState.
     */
    val limitAddTrackFlow = MutableStateFlow(false)
    /**
     * Exposes the flow read-only, so writes must go through limitAddTrackFlow.
     */
    val limitAddTrackState: StateFlow<Boolean> = limitAddTrackFlow.asStateFlow()

    init {
        // runBlocking holds the constructing thread until the action completes.
        runBlocking {
            setIsFirstTimeAppFalseAction()
        }
    }

    /**
     * Yields null when the use case returns no guest.
     */
    suspend fun getLocalGuestUser() = getLocalGuestUseCase.invoke()?.externalIdentitiesAtt
}
