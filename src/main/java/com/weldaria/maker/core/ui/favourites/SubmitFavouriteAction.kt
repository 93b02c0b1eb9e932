/*
 * Save callback that takes the current team and selected player id at click time, marks the view
 * model as loading, and starts SaveSelectedPlayerCoroutine in the view model's scope.
 */
package com.weldaria.maker.core.ui.favourites

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.onboarding3.Favourites

class SubmitFavouriteAction(
    private val viewModel: FavouritePlayerViewModel,
    private val favouritesState: MutableState<Favourites>,
    private val queryState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        val team = favouritesState.value.team
        val query = queryState.value

        // Loading is set before the launch so the screen switches to the progress bar at once, and
        // the team is passed on even when it is null.
        viewModel.loadingState.value = FavouritePlayerViewModel.UiLoadingState(true)
        viewModel.viewModelScope.launch {
            SaveSelectedPlayerCoroutine(viewModel, query, team).run()
        }
    }
}
