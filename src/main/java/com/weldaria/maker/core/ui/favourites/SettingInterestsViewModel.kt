/*
 * Loads a fixed list of interests, then passes it to a second use case together with the session
 * to get the user's interests, and publishes the outcome as Compose state for the UI.
 * getInterestsStatic starts the chain and sets the loading flag. getInterests finishes the chain
 * and clears the flag.
 */
package com.weldaria.maker.core.ui.favourites

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSession
import app.onboarding3.Interest
import app.repositories.ErrorResult
import app.usecases.GetInterestsUseCase
import app.usecases.GetStaticInterestsUseCase
import app.usecases.PostInterestsUseCase
import app.result.Result
import kotlinx.coroutines.launch

class SettingInterestsViewModel(
    val session: AppSession,
    val getInterestsUseCase: GetInterestsUseCase,
    private val getStaticInterestsUseCase: GetStaticInterestsUseCase,
    val saveInterestsUseCase: PostInterestsUseCase

) : ViewModel() {

    /**
     * Each update replaces the whole state object, so observers never see a loading flag that
     * belongs to an older result.
     */
    val interestsState: MutableState<UiInterestState> = mutableStateOf(UiInterestState())

    val saveInterestState: MutableState<UiSaveInterestState> = mutableStateOf(UiSaveInterestState())

    fun getInterestsStatic(context: Context) {

        // Loading stays true across both coroutines, because getInterests does not set it again.
        interestsState.value = UiInterestState(loading = true)

        viewModelScope.launch {
            when(val interestsResult = getStaticInterestsUseCase.getInterests(context)) {
                is Result.Success -> {
                    // A success that carries null becomes an empty list, so the second lookup
                    // still runs.
                    getInterests(context, interestsResult.value.orEmpty())
                }
                is Result.Failure -> {
                    // The failure is stored as it is, so the UI reads the ErrorResult from the
                    // same field that would hold the list.
                    interestsState.value = UiInterestState(false, interests = interestsResult)
                }
            }
        }
    }

    // Loads the user's interests on top of the static interest list
    fun getInterests(context: Context, interestsStatic: List<Interest>) {
        viewModelScope.launch {
            val interestsResult = getInterestsUseCase.getInterests(context, interestsStatic, session)
            interestsState.value = UiInterestState(false, interests = interestsResult)
        }
    }

    /**
     * The default Success(null) means the state is neither loading nor failed and has no list yet.
     */
    data class UiInterestState(
        val loading: Boolean = false,
        val interests: Result<ErrorResult, List<Interest>> = Result.Success(null)
    )

    data class UiSaveInterestState(
        val loading: Boolean = false,
        val saveInterest: Result<ErrorResult, Any> = Result.Success(null)
    )

}
