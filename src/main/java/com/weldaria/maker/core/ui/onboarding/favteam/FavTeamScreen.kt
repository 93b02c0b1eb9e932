/*
 * Shows the onboarding favourite-team picker, choosing what to render from the view model's
 * teamsState: a full-screen spinner while loading, the team list on success, or an error view. On
 * success the fetched teams are copied into the caller's list, a default selection is written into
 * the caller's state, and canContinue is raised. The retry button on the failure view repeats the
 * view model's own fetch and writes the result back into the same teamsState.
 */
package com.weldaria.maker.core.ui.onboarding.favteam

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.components2.ProgressBarFullScreen
import app.squad.Team
import app.teams.TeamsList
import app.ui.error.GenericErrorView
import com.lfp.rac.R
import kotlinx.coroutines.launch

@SuppressLint("AutoboxingStateValueProperty", "MutableCollectionMutableState")
@Composable
fun FavTeamScreen(
    model: FavTeamViewModel = hiltViewModel(),
    state: MutableState<String>? = mutableStateOf(""),
    list : MutableList<Team>? = mutableListOf(),
    canContinue : MutableState<Boolean>,
    paddingValues: PaddingValues,
    onSelectedTeam: (String) -> Unit){
    // Reading teamsState.value here subscribes this composable, so each new UiTeamsState assigned
    // by the view model or the retry causes recomposition.
    val modelLoading = model.teamsState.value.loading
    if (modelLoading) {
        ProgressBarFullScreen()
    } else {
        when (val modelTeams = model.teamsState.value.teams) {
            is Result.Success -> {
                // A Success whose data is null, such as the default Success(null), renders nothing
                // at all.
                modelTeams.data?.let {
                    if (it.isNotEmpty()) {
                        // The caller's list is cleared and refilled on every recomposition with a
                        // non-empty result, so it always mirrors the latest fetch.
                        list?.clear()
                        list?.addAll(it)
                        val firstTeam : Team? = list?.firstOrNull()
                        // A selection is only defaulted when none exists: with state "" and teams
                        // [A, B], state becomes A's id, while an existing choice is kept.
                        if (state?.value.isNullOrEmpty()) {
                            state?.value = firstTeam?.id ?: ""
                        }
                        canContinue.value = true
                        TeamsList(list = list ?: emptyList(), selectedTeamID = state, canContinue =  canContinue , paddingValues= paddingValues, enableAction= true,onSelectedTeam = { onSelectedTeam(it) })
                    } else {
                        // An empty team list shows a message with no retry action.
                        GenericErrorView(
                            title = stringResource(id = R.string.empty_title),
                            text = stringResource(id = R.string.empty_teams),
                            onButtonClick = null
                        )
                    }
                }
            }

            is Result.Failure -> {
                modelTeams.error.let {
                    GenericErrorView(
                        title = stringResource(id = R.string.title_error_teams),
                        text = stringResource(id = R.string.text_error_teams),
                        onButtonClick = {
                            val uiTeamsState = FavTeamViewModel.UiTeamsState(loading = true)
                            model.teamsState.value = uiTeamsState
                            model.viewModelScope.launch {
                                model.getTeamsUseCase.getTeams().let { result ->
                                    model.teamsState.value = FavTeamViewModel.UiTeamsState(
                                        loading = false,
                                        teams = result
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
