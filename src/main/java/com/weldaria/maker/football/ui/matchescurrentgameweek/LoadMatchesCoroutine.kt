/*
 * Loads one module's current-gameweek matches and stores them in the view model's state map, first
 * as a loading state, then as the finished result under the same key.
 */
package com.weldaria.maker.football.ui.matchescurrentgameweek

import com.google.android.gms.internal.ads.h_2
import com.weldaria.maker.football.ui.matchescurrentgameweek.MatchesCurrentGameweekViewModel.UiStateMatchesCurrentGameweek
import app.page.Preset

suspend fun LoadMatchesCoroutine(
    viewModel: MatchesCurrentGameweekViewModel,
    module: Preset
) {
    // Overwrites any earlier state for this key, so a reload shows loading again until the use
    // case returns.
    viewModel.uiStates[h_2.f(module)] = UiStateMatchesCurrentGameweek(loading = true)
    val comp = module.competition.orEmpty()
    val polledGames = viewModel.matchesCurrentGameweekUseCase(module, module.teamId, comp)
    viewModel.uiStates[h_2.f(module)] = UiStateMatchesCurrentGameweek(
        loading = false,
        games = polledGames
    )
}
