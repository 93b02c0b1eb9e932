/*
 * Holds match-detail screen state and picks which page layout to render for a football match.
 * Route arguments supply the game, the competition and the initial source. Construction launches
 * getMatchGame in viewModelScope. getLayouts fetches the layouts for the football match content
 * type and sets selectedLayout by competition. It then publishes the whole result through
 * layoutsState, with a loading flag set around the request.
 */
package com.weldaria.maker.core.ui.layout.matchdetail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contenttype.ContentType
import app.data.model.Match
import app.match.GetMatchUseCase
import app.model.AppSession
import app.page.PageConfig
import app.page.PageConfigInfo
import app.players.usecase.GetSourceUseCase
import app.repositories.ErrorResult
import app.result.Result
import app.usecases.GetLayoutsUseCase
import kotlinx.coroutines.launch

class LayoutMatchDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    val getLayoutsUseCase: GetLayoutsUseCase,
    val getMatchUseCase: GetMatchUseCase,
    val getSourceUseCase: GetSourceUseCase,
) : ViewModel() {

    val gameId: String = savedStateHandle.get<String>("gameId").orEmpty()
    /**
     * Empty when the route has no competitionId argument.
     */
    val competitionId: String = savedStateHandle.get<String>("competitionId").orEmpty()
    /**
     * Held as observable state, initialised from the route's source argument or empty.
     */
    val sourceState = mutableStateOf(savedStateHandle.get<String>("source").orEmpty())
    var initialized = false

    val gameIdState = mutableStateOf("")
    val isInitialLoading = mutableStateOf(true)

    val competitionState = mutableStateOf("")
    /**
     * Keeps its previous value when getLayouts finds no suitable layout, because it is not reset
     * before a new search.
     */
    var selectedLayout: PageConfig? = null

    data class UiLayoutsState(
        val loading: Boolean = false,
        val layoutsInfo: Result<ErrorResult, PageConfigInfo?> = Result.Success(null)
    )
    val layoutsState = mutableStateOf(UiLayoutsState())

    var selectedMatch: Match? = null
    data class UiStateMatch(
        val loading: Boolean = false,
        val match: Result<ErrorResult, Match?> = Result.Success(null)
    )
    val matchState = mutableStateOf(UiStateMatch())
    val showMatchOverlay = mutableStateOf(false)

    init {
        viewModelScope.launch {
            getMatchGame()
        }
    }

    fun getLayouts(groupId: String?) {
        viewModelScope.launch {
            // Resets layoutsInfo to Success(null) for the duration of the request.
            layoutsState.value = UiLayoutsState(loading = true)
            val layoutsResult = getLayoutsUseCase.invoke(ContentType.FOOTBALL_MATCH.type)

            when (layoutsResult) {
                is Result.Success -> {
                    layoutsResult.value?.apply {
                        if (data.isNotEmpty()) {
                            // A layout without metadata collections is a fallback. It is chosen,
                            // but the loop continues, so a later competition match replaces it and
                            // a later fallback replaces an earlier one. For example, take [A with
                            // no metadata, B targeting competition "7"] with competitionId empty
                            // and groupId "7": A is set, then B is set and the loop stops.
                            for (pageInfo in data) {
                                if (pageInfo.metadataCollections.isEmpty()) {
                                    selectedLayout = pageInfo
                                } else {
                                    // Only the first metadata collection of each layout is
                                    // checked.
                                    val targetEntityId = pageInfo.metadataCollections.first().targetEntityId
                                    // Without a competition id from the route, the given group id is used
                                    val fixedCompetitionId = competitionId.ifEmpty { groupId.orEmpty() }

                                    // A null groupId with no route competition gives an empty id,
                                    // which matches only an empty targetEntityId.
                                    if (pageInfo.metadataCollections.first().targetEntity == "competition" && targetEntityId == fixedCompetitionId) {
                                        selectedLayout = pageInfo
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // The full result is published after selection, so observers see every layout,
                    // not only the chosen one.
                    layoutsState.value = UiLayoutsState(loading = false, layoutsInfo = layoutsResult)
                }

                is Result.Failure -> {
                    // On failure selectedLayout keeps whatever value it already had.
                    layoutsState.value = UiLayoutsState(loading = false, layoutsInfo = layoutsResult)
                }
            }
        }
    }
}
