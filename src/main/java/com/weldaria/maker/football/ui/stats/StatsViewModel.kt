/*
 * Holds the Compose-observable state for the stats screen: one snapshot map per kind of data, each
 * keyed by a String and holding a data class that pairs a loading flag with a Result, plus
 * selection values for competition, player and team. Each of the four suspend functions builds a
 * helper from this ViewModel and the given Preset and runs it, so the helper reaches the public
 * use cases and state through that reference. SeasonLeadersDrawer reads the leader state classes
 * declared here.
 */
package com.weldaria.maker.football.ui.stats

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.classification.ClassificationInfo
import app.clubs.GetCompetitionSkeletonCarouselUseCase
import app.clubs.GetTeamInfoUseCase
import app.football.gamesplayed.GetRecentlyPlayedGamesUseCase
import games.GamesByCurrentWeek
import app.usecases2.GetDetailPlayerUseCase
import app.player.DetailPlayer
import app.repositories.ErrorResult
import app.result.Result
import app.squad.Team
import app.stats.StatsInfo
import app.garroza.GetGarroZaUseCase
import app.page.Preset
import football.domain.classification.GetClassificationUseCase

/**
 * The use cases are public, so anything holding this instance, including the helpers created
 * below, can call them.
 */
class StatsViewModel(
    val getGarroZaUseCase: GetGarroZaUseCase,
    val getRecentlyPlayedGamesUseCase: GetRecentlyPlayedGamesUseCase,
    val getCompetitionSkeletonUseCase: GetCompetitionSkeletonCarouselUseCase,
    val getClassificationUseCase: GetClassificationUseCase,
    val getDetailPlayerUseCase: GetDetailPlayerUseCase,
    val getTeamInfoUseCase: GetTeamInfoUseCase
) : ViewModel() {

    /**
     * Compose observes writes to a mutableStateMapOf, so replacing the entry for a key recomposes
     * whatever reads that key. Each state class starts with loading false and Success(null), which
     * means nothing has loaded yet rather than an error; SeasonLeaderCard draws that case the same
     * as a failure, without a player.
     */
    val goalsPlayers = mutableStateMapOf<String, UiStateGoalsPlayers>()
    data class UiStateGoalsPlayers(
        val loading: Boolean = false,
        val detailPlayerGoals: Result<ErrorResult, DetailPlayer> = Result.Success(null)
    )

    val assistsPlayers = mutableStateMapOf<String, UiStateAssistsPlayers>()
    data class UiStateAssistsPlayers(
        val loading: Boolean = false,
        val detailPlayerAssists: Result<ErrorResult, DetailPlayer> = Result.Success(null)
    )

    val savesPlayers = mutableStateMapOf<String, UiStateSavesPlayers>()
    data class UiStateSavesPlayers(
        val loading: Boolean = false,
        val detailPlayerSaves: Result<ErrorResult, DetailPlayer> = Result.Success(null)
    )

    val statsInfo = mutableStateMapOf<String, UiStateStats>()
    data class UiStateStats(
        val loading: Boolean = false,
        val statsInfo: Result<ErrorResult, StatsInfo> = Result.Success(null)
    )

    val previousGames = mutableStateMapOf<String, UiStatePreviousGames>()
    data class UiStatePreviousGames(
        val loading: Boolean = false,
        val previousGames: Result<ErrorResult, GamesByCurrentWeek> = Result.Success(null)
    )

    val teamItems = mutableStateMapOf<String, UiStateTeamItem>()
    data class UiStateTeamItem(
        val loading: Boolean = false,
        val teamInfo: Result<ErrorResult, Team> = Result.Success(null)
    )

    val classificationInfo = mutableStateMapOf<String, UiStateClassification>()
    data class UiStateClassification(
        val loading: Boolean = false,
        val classificationInfo: Result<ErrorResult, ClassificationInfo> = Result.Success(null)
    )

    /**
     * These start as an empty string and 0F until set. The String and the Float in each pair are
     * separate states, so updating one leaves the other unchanged.
     */
    val competitionId = mutableStateOf("")
    val competitionIdFloat = mutableStateOf(0F)

    val selectedPlayerId = mutableStateOf("")
    val selectedPlayerFloat = mutableStateOf(0F)

    val selectedTeamId = mutableStateOf("")
    val selectedTeamFloat = mutableStateOf(0F)

    /**
     * Stays null until assigned, so readers must handle the null case.
     */
    val selectedCompetition = mutableStateOf<StatsInfo?>(null)

    /**
     * Each call builds a fresh helper, so no helper lives on between calls, and the return type is
     * whatever that helper's run returns.
     */
    suspend fun newGetStatsInfo(team: Preset) = GetStatsInfoCoroutine(this, team).run()

    suspend fun getPreviousGames(team: Preset) = GetPreviousGamesCoroutine(this, team).run()

    suspend fun getClassificationInfo(team: Preset) = GetClassificationCoroutine(this, team).run()

    suspend fun getTeamItems(team: Preset) = GetTeamCoroutine(this, team).run()
}
