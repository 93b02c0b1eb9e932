/*
 * Extension on the view model that loads the edition carousel for a preset. It stores the result
 * as a non-loading state in editionCurrentStates, keyed by h_2.f of the preset.
 */
package com.weldaria.maker.football.ui.clubscarousel

import com.google.android.gms.internal.ads.h_2
import app.page.Preset

private suspend fun ClubsCarouselViewModel.getClubsCarouselInfo(key: Preset) {
    val response = getCompetitionEditionsCarouselUseCase(key)
    editionCurrentStates[h_2.f(key)] = ClubsCarouselViewModel.UiStateEditionCurrent(false, response)
}
