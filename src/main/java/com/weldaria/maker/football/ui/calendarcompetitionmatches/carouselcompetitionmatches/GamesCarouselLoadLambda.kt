/*
 * Launches a QuaviLor fetch for a week's games and the module preset, but only when the session
 * config enables it; otherwise it does nothing.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches

import androidx.lifecycle.viewModelScope
import games.GamesByCurrentWeek
import kotlinx.coroutines.launch
import app.page.Module

val gamesCarouselLoadLambda:suspend (model: CalendarCompetitionMatchesCarouselViewModel, gamesByCurrentWeek: GamesByCurrentWeek, state: Module) -> Unit = { model, gamesByCurrentWeek, state ->
    if (model.session.config.useQuaviLor) { // manOfTheMatches enabled
        val match = gamesByCurrentWeek.games
        val preset = state.preset
        // Launched without waiting, so the caller continues at once.
        model.viewModelScope.launch {
            QuaviLorFetch(match, model, preset)
        }
    }
}
