/*
 * Holds the use case and a Compose-observable map of ui states keyed per module, so several
 * modules can share one view model and keep separate states.
 */
package com.weldaria.maker.football.ui.matchescurrentgameweek

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.repositories.ErrorResult
import games.GamesByCurrentWeek
import javax.inject.Inject
import app.result.Result
import app.matches.usecase.GetMatchesCurrentGameweekUseCase

class MatchesCurrentGameweekViewModel @Inject constructor(val matchesCurrentGameweekUseCase: GetMatchesCurrentGameweekUseCase) :
    ViewModel() {

    val uiStates = mutableStateMapOf<String, UiStateMatchesCurrentGameweek>()

    /**
     * The defaults mean idle with no data: a success holding null, which the drawer renders as an
     * empty frame.
     */
    data class UiStateMatchesCurrentGameweek(
        val loading: Boolean = false,
        val games: Result<ErrorResult, GamesByCurrentWeek?> = Result.Success(null)
    )
}
