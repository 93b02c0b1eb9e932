/*
 * Loads the user's stored favourites as soon as the view model is created and, when a favourite
 * team id is present, fetches that team's squad. Both results are exposed to the UI as Compose
 * mutable state. The loading flag is set before each request and cleared after its result is
 * stored, so during the chain it goes true, false, then true again while the squad loads. A
 * successful favourites result without a team id shows the empty state instead. A failure only
 * stores the result.
 */
package com.weldaria.maker.core.ui.favourites

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSession
import app.onboarding3.Favourites
import app.repositories.ErrorResult
import app.squad.Squad
import app.usecases.GetFavouritesUseCase
import app.usecases.GetSquadUseCase
import app.usecases.PostFavouritesUseCase
import app.result.Result
import kotlinx.coroutines.launch

class FavouritePlayerViewModel(
    val session: AppSession,
    val getSquadUseCase: GetSquadUseCase,
    val getFavouritesUseCase: GetFavouritesUseCase,
    val saveFavouritesUseCase: PostFavouritesUseCase
) : ViewModel() {

    /**
     * The default is a Success with a null value, so the UI sees success with no data until a
     * request finishes.
     */
    data class UiSquadState(
        val squad: Result<ErrorResult, Squad> = Result.Success(null)
    )

    data class UiFavouritesState(
        val favourites: Result<ErrorResult, Favourites> = Result.Success(null)
    )

    data class UiLoadingState(
        val loading: Boolean = false
    )

    data class UiEmptyState(
        val show: Boolean = false
    )

    val squadState = mutableStateOf(UiSquadState())
    val favouritesState = mutableStateOf(UiFavouritesState())
    val loadingState = mutableStateOf(UiLoadingState())
    val saved = mutableStateOf(false)

    /**
     * Only getFavourites writes this, and only to show it; nothing here sets it back to false.
     */
    val emptyState = mutableStateOf(UiEmptyState(show = false))


    init {
        getFavourites()
    }


    fun getFavourites() {
        setLoadingState(UiLoadingState(loading = true))
        viewModelScope.launch {
            // With no auth present the request is still made, with an empty token.
            val authToken = session.auth?.authToken ?: ""
            val favouritesResult =
                getFavouritesUseCase.getFavourites(authToken, session.config.useDruid)
            // Stored before branching, so a Failure still reaches the UI through favouritesState
            // even though its branch below does nothing.
            favouritesState.value = UiFavouritesState(favouritesResult)
            setLoadingState(UiLoadingState(loading = false))

            when (favouritesResult) {
                is Result.Success -> {
                    val favouriteTeamId = favouritesResult.value?.team
                    // A null value, a null team and an empty team all lead to the empty state; for
                    // example, team "12" loads the squad for "12", while "" shows the empty state.
                    if (!favouriteTeamId.isNullOrEmpty()) {
                        getPlayersByTeam(favouriteTeamId)
                    } else {
                        // No favourite team chosen yet
                        emptyState.value = UiEmptyState(show = true)
                    }
                }

                is Result.Failure -> {

                }
            }
        }
    }


    /**
     * Each call launches its own coroutine, so if calls overlap, the last one to finish decides
     * squadState.
     */
    fun getPlayersByTeam(teamId: String) {
        setLoadingState(UiLoadingState(loading = true))
        viewModelScope.launch {
            val squadResult = getSquadUseCase.getSquad(teamId)
            squadState.value = UiSquadState(squadResult)
            setLoadingState(UiLoadingState(loading = false))
        }
    }


    fun setLoadingState(loadingState: UiLoadingState) {
        this.loadingState.value = loadingState
    }

}
