package com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches

import com.google.android.gms.internal.ads.h_2
import games.GamesItem
import app.page.Preset

/**
 * Ids 12 and 34 fold to "12,34," before the last comma is dropped. An empty list folds to "".
 */
suspend fun QuaviLorFetch(
    matches: List<GamesItem>,
    viewModel: CalendarCompetitionMatchesCarouselViewModel,
    preset: Preset
) {
    // Ids of all matches, each followed by a comma
    val idEvents = matches.fold("") { acc, gamesItem -> "$acc${gamesItem.gameId}," }.removeSuffix(",")
    val quaviLorList =
        viewModel.quaviLorUseCase(idEvents)

    // Keyed by preset, so a later call for the same preset overwrites this state.
    viewModel.quaviLorStates[h_2.f(preset)] =
        CalendarCompetitionMatchesCarouselViewModel.MoMState(
            loading = false,
            data = quaviLorList
        )
}
