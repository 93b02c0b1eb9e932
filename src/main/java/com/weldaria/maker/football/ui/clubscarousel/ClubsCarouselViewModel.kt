/*
 * Holds the two use cases the carousel calls, plus two snapshot state maps keyed by string so that
 * composables reading an entry recompose when it is replaced. UiStateEditionCurrent pairs a
 * loading flag with the edition result. UiErrorPagedState pairs an error flag with an ErrorResult,
 * defaulting to no error and UnknownError.
 */
package com.weldaria.maker.football.ui.clubscarousel

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import app.clubs.ClubsDataSourceSelector
import app.clubs.GetCompetitionEditionsCarouselUseCase
import app.repositories.ErrorResult
import app.result.Result
import app.teams.TeamEdition
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ClubsCarouselViewModel @Inject constructor(
    val getCompetitionEditionsCarouselUseCase: GetCompetitionEditionsCarouselUseCase,
    val getTeamsCarouselByEditionUseCase: ClubsDataSourceSelector,
) : ViewModel() {

    /**
     * The screen replaces entries whole with new data-class instances rather than mutating them.
     */
    val editionCurrentStates : SnapshotStateMap<String, UiStateEditionCurrent> = mutableStateMapOf()
    val errorPagedStates : SnapshotStateMap<String, UiErrorPagedState> = mutableStateMapOf()

    /**
     * Defaults mean not loading and Success(null), which the drawer treats as no edition id.
     */
    data class UiStateEditionCurrent(
        val loading: Boolean = false,
        val clubsCarouselEditionCurrent: Result<ErrorResult, TeamEdition> = Result.Success(null)
    )

    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: ErrorResult = ErrorResult.UnknownError("Unknown"),
    )
}
