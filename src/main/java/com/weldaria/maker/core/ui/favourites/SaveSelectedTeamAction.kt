/*
 * Click handler that reads the current team name and saves it in a coroutine tied to the view
 * model's lifetime.
 */
package com.weldaria.maker.core.ui.favourites

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SaveSelectedTeamAction(
    private val viewModel: FavouriteTeamViewModel,
    private val teamName: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // The name is read before launching, so later edits don't change what is saved.
        val localTeamName = teamName.value

        viewModel.viewModelScope.launch {
            saveSelectedTeamCoroutine(viewModel, localTeamName)
        }
    }
}
