/*
 * Holds Compose state for a competition matches carousel in three observable maps, one each for
 * competition skeletons, current-week games and QuaviLor lists, all keyed by string. Each state
 * pairs a loading flag with a Result. By default it is not loading and holds a Success wrapping
 * null, so an entry that was never fetched reads as an empty success rather than an error. The
 * load lambdas in this package write entries here and launch fetches in viewModelScope, and
 * Compose readers recompose when an entry changes.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.clubs.GetCompetitionSkeletonCarouselUseCase
import app.clubs.GetGamesCarouselByEditionUseCase
import app.competition2.CompetitionSkeleton
import games.GamesByCurrentWeek
import app.quavilor.QuaviLor
import app.model.AppSession
import app.zenralor.QuaviLorUseCase
import app.repositories.ErrorResult
import app.result.Result

class CalendarCompetitionMatchesCarouselViewModel(
    val competitionSkeletonCarouselUseCase: GetCompetitionSkeletonCarouselUseCase,
    val gamesCarouselByEditionUseCase: GetGamesCarouselByEditionUseCase,
    val quaviLorUseCase: QuaviLorUseCase,
    val session: AppSession,
) : ViewModel() {

    val competitionSkeletonStates = mutableStateMapOf<String, CompetitionSkeletonState>()
    /**
     * Keyed by the id that competitionSkeletonLoadLambda derives from the module preset.
     */
    val gamesByCurrentWeekStates = mutableStateMapOf<String, UiStateGamesByCurrentWeek>()
    val quaviLorStates = mutableStateMapOf<String, MoMState>()

    data class CompetitionSkeletonState(
        val loading: Boolean = false,
        val competitionSkeleton: Result<ErrorResult, CompetitionSkeleton> = Result.Success(null),
    )

    data class UiStateGamesByCurrentWeek(
        val loading: Boolean = false,
        val gamesByCurrentWeek: Result<ErrorResult, GamesByCurrentWeek> = Result.Success(null),
    )

    data class MoMState(
        val loading: Boolean = false,
        val data: Result<ErrorResult, List<QuaviLor>> = Result.Success(null),
    )
}
