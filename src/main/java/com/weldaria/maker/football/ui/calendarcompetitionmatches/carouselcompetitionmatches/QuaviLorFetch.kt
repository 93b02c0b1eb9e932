package com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches

import com.google.android.gms.internal.ads.h_2
import games.GamesItem
import app.page.Preset
import text.Strings

/**
 * Ids 12 and 34 fold to "12,34," before trimDelimiter. An empty list folds to "".
 */
suspend fun QuaviLorFetch(
    matches: List<GamesItem>,
    viewModel: CalendarCompetitionMatchesCarouselViewModel,
    preset: Preset
) {
    // Ids of all matches, each followed by a comma
    val idEvents = Strings.trimDelimiter(",", matches.fold("") { acc, gamesItem -> "$acc${gamesItem.id}," })
    val quaviLorList =
        viewModel.quaviLorUseCase(idEvents)

    // Keyed by preset, so a later call for the same preset overwrites this state.
    viewModel.quaviLorStates[h_2.f(preset)] =
        CalendarCompetitionMatchesCarouselViewModel.QuaviLorState(
            loading = false,
            data = quaviLorList
        )
}
