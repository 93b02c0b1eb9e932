/*
 * Stores the chosen favourites and copies their team and player into the name fields, leaving a
 * field unchanged when that value is null or empty.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.compose.runtime.MutableState
import app.onboarding3.Favourites

internal fun applyFavouritesCoroutine(
    favouritesState: MutableState<Favourites>,
    favourite: Favourites,
    teamName: MutableState<String>,
    playerName: MutableState<String>,
) {
    favouritesState.value = favourite
    if (!favourite.team.isNullOrEmpty()) teamName.value = favourite.team!!
    if (!favourite.player.isNullOrEmpty()) playerName.value = favourite.player!!
}
