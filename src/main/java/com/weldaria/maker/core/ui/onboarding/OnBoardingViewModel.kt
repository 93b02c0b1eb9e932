/*
 * Holds the onboarding screens' Compose state: a shared loading flag plus welcome, favourites and
 * interest results, each wrapped in an immutable data class that is replaced whole. Creating the
 * model launches getFavouritesCoroutine in viewModelScope. saveSelectedTeam raises the loading
 * flag and saves the team and player through the favourites use case, using the session token and
 * config flag. It then reports the outcome into state holders supplied by the caller and lowers
 * the flag.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.model.AppSession
import app.onboarding3.Favourites
import app.onboarding3.Interest
import app.onboarding3.Welcome
import app.repositories.ErrorResult
import app.usecases.GetFavouritesUseCase
import app.usecases.GetInterestsUseCase
import app.usecases.GetWelcomeUseCase
import app.usecases.PostFavouritesUseCase
import app.usecases.PostInterestsUseCase
import kotlinx.coroutines.launch

class OnBoardingViewModel(
    val session: AppSession,
    val saveFavouritesUseCase: PostFavouritesUseCase,
    val saveInterestsUseCase: PostInterestsUseCase,
    val getWelcomeUseCase: GetWelcomeUseCase,
    val getFavouritesUseCase: GetFavouritesUseCase,
    val getInterestsUseCase: GetInterestsUseCase
) : ViewModel() {

    val loadingState = mutableStateOf(UiLoadingState())
    val welcomeState = mutableStateOf(UiWelcomeState())
    val favouritesState = mutableStateOf(UiFavouritesState())
    val interestsState = mutableStateOf(UiInterestState())

    init {
        viewModelScope.launch {
            // Earlier favourites preselect the team and player steps.
            getFavouritesCoroutine(this@OnBoardingViewModel)
        }
    }

    /**
     * Every result defaults to Success(null), meaning nothing has been loaded yet rather than a
     * failure.
     */
    data class UiFavouritesState(
        val favourites: Result<ErrorResult, Favourites?> = Result.Success(null)
    )

    data class UiWelcomeState(
        val loading: Boolean = false,
        val welcome: Result<ErrorResult, Welcome?> = Result.Success(null)
    )

    data class UiInterestState(
        val loading: Boolean = false,
        val interests: Result<ErrorResult, List<Interest>?> = Result.Success(null)
    )

    data class UiLoadingState(val loading: Boolean = false)

    fun setLoadingState(state: UiLoadingState) {
        loadingState.value = state
    }

    /**
     * Same behaviour as setLoadingState.
     */
    fun updateLoadingState(state: UiLoadingState) = setLoadingState(state)

    /**
     * Saves the chosen team and player as favourites. The outcome goes back through the
     * caller's state holders rather than a return value.
     */
    fun saveSelectedTeam(
        selectedTeam: String,
        selectedPlayer: String?,
        selectedFavourites: MutableState<Int>?,
        favouriteError: MutableState<Boolean>
    ) {
        // Loading turns on before the coroutine starts, so it is already set when this call
        // returns.
        val queryFav = UiLoadingState(true)
        setLoadingState(queryFav)
        viewModelScope.launch {
            val queryAuth = session.auth?.authToken ?: ""
            val favouritesData = saveFavouritesUseCase.saveFavourites(
                selectedPlayer,
                selectedTeam,
                queryAuth,
                session.config.useDruid
            )

            when (favouritesData) {
                is Result.Failure -> {
                    favouriteError.value = false
                }
                is Result.Success -> {
                    // On success a non-null counter goes up by one, for example from 2 to 3, and a
                    // null counter is left alone.
                    selectedFavourites?.let { it.value = it.value + 1 }
                }
            }
            // Runs after either branch, so loading is cleared once saveFavourites has returned.
            setLoadingState(UiLoadingState(false))
        }
    }

}
