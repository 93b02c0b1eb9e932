/*
 * Retry callback that requests the squad for the team stored in the given favourites state, using
 * an empty string when no team is set.
 */
package com.weldaria.maker.core.ui.favourites

import androidx.compose.runtime.MutableState
import app.onboarding3.Favourites

class SaveFavouriteAction(
    private val viewModel: FavouritePlayerViewModel,
    private val favouritesState: MutableState<Favourites>
) : Function0<Unit> {
    override fun invoke() {
        val team = favouritesState.value.team.orEmpty()
        viewModel.getPlayersByTeam(team)
    }
}
