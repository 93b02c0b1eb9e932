/*
 * Holds the Compose state for a competition calendar screen. getCompetitionSkeleton stores the
 * metadata collections, loads the skeleton, sorts the first round's gameweeks by week, selects the
 * current one and then chains into getGamesByEdition. selectMatch lets the UI switch gameweek by
 * setting selectedIndex first and then calling the same loader. Each load swaps in a whole
 * immutable state object: loading is true before the coroutine starts and false once the result
 * arrives. quaviLorState is raised when the skeleton lacks what the screen needs.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classification.Gameweek
import app.clubs.GetCompetitionSkeletonUseCase
import app.clubs.GetGamesByEditionUseCase
import app.competition2.CompetitionSkeleton
import games.GamesByCurrentWeek
import games.GamesItem
import app.quavilor.QuaviLor
import app.model.AppSession
import app.zenralor.QuaviLorUseCase
import app.page.MetadataCollection
import app.repositories.ErrorResult
import app.result.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CalendarCompetitionMatchesViewModel(
    private val getCompetitionSkeletonUseCase: GetCompetitionSkeletonUseCase,
    private val getGamesByEditionUseCase: GetGamesByEditionUseCase,
    val getQuaviLorUseCase: QuaviLorUseCase,
    val session: AppSession
) : ViewModel() {

    /**
     * Replaced as a whole on each change, so observers see loading and the result switch together.
     */
    val competitionSkeletonState: MutableState<UiStateCompetitionSkeleton> = mutableStateOf(UiStateCompetitionSkeleton())
    data class UiStateCompetitionSkeleton(
        val loading: Boolean = false,
        val competitionSkeleton: Result<ErrorResult, CompetitionSkeleton> = Result.Success(null)
    )

    val gamesByEditionState: MutableState<UiStateGamesByEdition> = mutableStateOf(UiStateGamesByEdition())
    /**
     * Handle of the latest games request, kept only so the next call can cancel it.
     */
    private var gamesJob: Job? = null
    data class UiStateGamesByEdition(
        val loading: Boolean = false,
        val gamesByEdition: Result<ErrorResult, GamesByCurrentWeek> = Result.Success(null)
    )

    val quaviLorState: MutableState<UiEmptyState> = mutableStateOf(UiEmptyState())
    data class UiEmptyState(
        val show: Boolean = false
    )

    val momState: MutableState<MoMState> = mutableStateOf(MoMState())
    data class MoMState(
        val loading: Boolean = false,
        val data: Result<ErrorResult, List<QuaviLor>> = Result.Success(null)
    )

    val metaDataCollections: MutableState<List<MetadataCollection>> = mutableStateOf(listOf())
    /**
     * Index into the sorted matches list; it becomes -1 when the current gameweek is not found
     * there.
     */
    val selectedIndex: MutableState<Int> = mutableStateOf(0)
    val selectedCompetitionId: MutableState<String> = mutableStateOf("")
    val selectedEditionId: MutableState<String> = mutableStateOf("")
    val matches: MutableState<List<Gameweek>> = mutableStateOf(listOf())
    val selectedEditionName: MutableState<String> = mutableStateOf("")

    val currentIndex: Int
        get() = selectedIndex.value

    val gameweeks: List<Gameweek>
        get() = matches.value

    fun selectMatch() {
        // The -1 check covers a gameweek that was never found, and the size check stops a stale
        // index from reading past a shorter list.
        if (selectedIndex.value != -1 && selectedIndex.value < matches.value.size) {
            // These carry the chosen gameweek's id and name, while getGamesByEdition reads the
            // gameweek itself through selectedIndex.
            selectedEditionId.value = matches.value[selectedIndex.value].id
            selectedEditionName.value = matches.value[selectedIndex.value].name
            getGamesByEdition()
        }
    }

    fun getCompetitionSkeleton(metaDataCollections: List<MetadataCollection>) {
        // The default result is Success(null), so any earlier skeleton is cleared while loading.
        competitionSkeletonState.value = UiStateCompetitionSkeleton(loading = true)
        this.metaDataCollections.value = metaDataCollections
        viewModelScope.launch {
            val result = getCompetitionSkeletonUseCase(this@CalendarCompetitionMatchesViewModel.metaDataCollections.value)
            competitionSkeletonState.value = UiStateCompetitionSkeleton(loading = false, result)
            if (result is Result.Success) {
                // A success may still carry null; the coroutine then stops without raising the
                // empty state.
                val skeleton = result.value ?: return@launch
                // A blank edition or current gameweek id, no rounds, or an empty first round shows
                // the empty state; only the first round is ever used.
                if (skeleton.edition.id.isEmpty() || skeleton.currentGameweek.id.isEmpty() || skeleton.rounds.isEmpty() || skeleton.rounds.first().gameweeks.isEmpty()) {
                    quaviLorState.value = UiEmptyState(show = true)
                }
                else {
                    selectedCompetitionId.value = skeleton.edition.id
                    selectedEditionId.value = skeleton.currentGameweek.id
                    selectedEditionName.value = skeleton.currentGameweek.name
                    // Sorting keeps index order equal to week order: weeks 3, 1, 2 become 1, 2, 3,
                    // so a current gameweek with week 2 gets index 1.
                    matches.value = skeleton.rounds.first().gameweeks
                        .sortedWith(compareBy { it.week })
                    // When no id matches, firstOrNull gives null and indexOf(null) returns -1,
                    // which the check below handles.
                    selectedIndex.value = matches.value.indexOf(
                        matches.value.firstOrNull {
                            it.id == selectedEditionId.value
                        }
                    )
                    if (selectedIndex.value == -1) {
                        quaviLorState.value = UiEmptyState(true)
                    }
                    else {
                        getGamesByEdition()
                    }
                }
            }
        }
    }

    fun getGamesByEdition() {
        // Cancelling here stops an older, slower response from overwriting the newer gameweek's
        // games.
        gamesJob?.cancel()
        gamesByEditionState.value = UiStateGamesByEdition(loading = true)
        gamesJob = viewModelScope.launch {
            // Short wait so that a newer request can cancel this one first
            delay(200)
            val result = getGamesByEditionUseCase(
                selectedCompetitionId.value,
                matches.value[selectedIndex.value].id,
                metaDataCollections.value
            )
            gamesByEditionState.value = UiStateGamesByEdition(false, result)
        }
    }

    /**
     * The job is not stored, so repeated calls run side by side rather than cancelling each other.
     */
    fun loadQuaviLor(matches: List<GamesItem>) {
        viewModelScope.launch {
            getQuaviLor(matches)
        }
    }
}
