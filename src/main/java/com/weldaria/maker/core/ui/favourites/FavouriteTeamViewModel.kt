/*
 * Loads the user's stored favourites when the view model is created and, only if that call
 * succeeds, fetches the full list of teams. The stored favourites do not filter that list. Both
 * results are exposed to the UI as Compose mutable state. Across the two requests the loading flag
 * goes true, false, true, false. If favourites fail, teams are never requested and teamsState
 * keeps its default Success with a null value.
 */
package com.weldaria.maker.core.ui.favourites

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSession
import app.onboarding3.Favourites
import app.repositories.ErrorResult
import app.squad.Team
import app.usecases.GetFavouritesUseCase
import app.usecases.GetTeamsUseCase
import app.usecases.PostFavouritesUseCase
import app.result.Result
import kotlinx.coroutines.launch

class FavouriteTeamViewModel(
    val session: AppSession,
    val getTeamsUseCase: GetTeamsUseCase,
    val getFavouritesUseCase: GetFavouritesUseCase,
    val saveFavouritesUseCase: PostFavouritesUseCase
) : ViewModel() {

    /**
     * The default Success(null) means no team list has been loaded yet.
     */
    data class UiTeamsState(
        val teams: Result<ErrorResult, List<Team>> = Result.Success(null)
    )

    data class UiSaveTeamState(
        val loading: Boolean = false,
        val saveTeam: Result<ErrorResult, Any> = Result.Success(null)
    )

    data class UiFavouritesState(
        val favourites: Result<ErrorResult, Favourites> = Result.Success(null)
    )


    data class UiLoadingState(
        val loading: Boolean = false
    )


    val teamsState = mutableStateOf(UiTeamsState())
    val favouritesState = mutableStateOf(UiFavouritesState())
    val saveTeamState = mutableStateOf(UiSaveTeamState())
    val loadingState = mutableStateOf(UiLoadingState())
    val saved = mutableStateOf(false)


    init {
        getFavourites()
    }


    fun getFavourites() {
        setLoadingState(UiLoadingState(loading = true))
        viewModelScope.launch {

            // With no auth present the favourites request is still sent, with an empty token.
            val authToken = session.auth?.authToken ?: ""
            val favouritesResult =
                getFavouritesUseCase.getFavourites(authToken, session.config.useDruid)
            favouritesState.value = UiFavouritesState(favouritesResult)
            // This writes the field directly, which has the same effect as calling
            // setLoadingState.
            loadingState.value = UiLoadingState(loading = false)

            when (favouritesResult) {
                is Result.Success -> {
                    // The flag is raised again straight after being cleared, so the UI shows
                    // loading while the team list is fetched.
                    loadingState.value = UiLoadingState(loading = true)

                    // Load the team list once the favourites are known
                    viewModelScope.launch {
                        // This runs in a new coroutine on viewModelScope, a sibling of the outer
                        // one rather than its child, so it is cancelled only when the view model
                        // is cleared.
                        val teamsResult = getTeamsUseCase.getTeams()
                        teamsState.value = UiTeamsState(teamsResult)
                        setLoadingState(UiLoadingState(loading = false))
                    }
                }

                is Result.Failure -> {}
            }
        }
    }


    /**
     * Replaces the whole loading state at once.
     */
    fun setLoadingState(loadingState: UiLoadingState) {
        this.loadingState.value = loadingState
    }

}
