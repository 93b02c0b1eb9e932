/*
 * Fetches the competition skeleton for a preset and stores it, with loading false, under the same
 * key the screen used for its loading entry, so the drawer moves from loading to content.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches

import com.google.android.gms.internal.ads.h_2
import app.page.Preset

suspend fun CompetitionSkeletonFetch(
    viewModel: CalendarCompetitionMatchesCarouselViewModel,
    preset: Preset
) {
    val competitionSkeleton =
        viewModel.competitionSkeletonCarouselUseCase(
            preset = preset
        )

    viewModel.competitionSkeletonStates[h_2.f(preset)] =
        CalendarCompetitionMatchesCarouselViewModel.CompetitionSkeletonState(
            loading = false,
            competitionSkeleton = competitionSkeleton
        )
}
