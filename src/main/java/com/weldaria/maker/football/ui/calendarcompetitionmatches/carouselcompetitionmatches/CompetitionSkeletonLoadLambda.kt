/*
 * Starts loading one module's games for the current gameweek. It derives a key from the module
 * preset, marks that entry as loading, then launches the fetch with the skeleton's edition and
 * current gameweek ids.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.h_2
import app.competition2.CompetitionSkeleton
import kotlinx.coroutines.launch
import app.page.Module

val competitionSkeletonLoadLambda:suspend (model: CalendarCompetitionMatchesCarouselViewModel, state: Module, competitionSkeleton: CompetitionSkeleton) -> Unit = { model, state, competitionSkeleton ->
    val preset = state.preset
    val editionId = competitionSkeleton.edition.id
    val gameWeekId = competitionSkeleton.currentGameweek.id
    val presetId = h_2.f(preset)

    // Mark this preset's games as loading before fetching them
    model.gamesByCurrentWeekStates[presetId] =
        CalendarCompetitionMatchesCarouselViewModel.UiStateGamesByCurrentWeek(loading = true)

    model.viewModelScope.launch {
        // Runs in viewModelScope, so the lambda returns before the fetch ends, and the fetch is
        // cancelled with the view model.
        CompetitionMatchesByCurrentWeekFetch(model, preset, editionId, gameWeekId)
    }
}
