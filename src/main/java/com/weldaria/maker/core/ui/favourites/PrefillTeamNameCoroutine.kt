/*
 * Copies the stored favourite team into the team name field, but only when a non-empty team is
 * saved.
 */
package com.weldaria.maker.core.ui.favourites

import androidx.compose.runtime.MutableState
import app.onboarding3.Favourites

fun prefillTeamNameCoroutine(
    viewModel: FavouriteTeamViewModel,
    teamName: MutableState<String>?,
    favouritesState: MutableState<Favourites>
) {
    if (!favouritesState.value.team.isNullOrEmpty()) {
        // When teamName is null, nothing is written.
        teamName?.value = favouritesState.value.team ?: ""
    }
}
