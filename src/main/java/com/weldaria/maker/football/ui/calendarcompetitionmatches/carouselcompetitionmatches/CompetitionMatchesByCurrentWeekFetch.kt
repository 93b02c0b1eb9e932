/*
 * Loads the games for one competition and week through the view model's use case. It then stores
 * them, with loading cleared, under the preset's key in gamesByCurrentWeekStates, replacing any
 * earlier entry for that preset.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches

import com.google.android.gms.internal.ads.h_2
import app.page.Preset

suspend fun CompetitionMatchesByCurrentWeekFetch(
    viewModel: CalendarCompetitionMatchesCarouselViewModel,
    preset: Preset,
    competitionId: String,
    currentWeek: String
) {
    val gamesByCurrentWeek = viewModel.gamesCarouselByEditionUseCase(
        preset,
        competitionId,
        currentWeek
    )

    viewModel.gamesByCurrentWeekStates[h_2.f(preset)] =
        CalendarCompetitionMatchesCarouselViewModel.UiStateGamesByCurrentWeek(
            loading = false,
            gamesByCurrentWeek = gamesByCurrentWeek
        )
}
