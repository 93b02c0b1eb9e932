/*
 * Acts on the onboarding Continue press by branching on the current page key: interests are saved
 * or the screen closes through onBack, team and player choices are saved through the view model or
 * skipped, and any other page advances by one. Each save first sets the view model's loading state
 * and then runs in its scope.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.navigation2.OnBoardingStep
import app.onboarding3.Favourites
import app.onboarding3.Interest
import kotlinx.coroutines.launch

class ContinueAction(
    private val viewModel: OnBoardingViewModel,
    private val page: MutableState<Int>,
    private val selectedTeamId: MutableState<String>,
    private val selectedPlayerId: MutableState<String>?,
    private val interests: List<Interest>?,
    private val canSaveTeams: MutableState<Boolean>,
    private val canSavePlayers: MutableState<Boolean>,
    private val canSaveInterests: MutableState<Boolean>,
    private val onBack: () -> Unit,
    private val favourites: MutableState<Favourites>,
) : () -> Unit {
    override fun invoke() {
        val pageRequest = page.value
        when {
            pageRequest == OnBoardingStep.INTERESTS.key -> {
                if (canSaveInterests.value) {
                    // With a null interest list nothing happens: no loading flag, no save and no
                    // navigation.
                    interests?.let {
                        viewModel.loadingState.value = OnBoardingViewModel.UiLoadingState(true)
                        viewModel.viewModelScope.launch {
                            saveInterestsCoroutine(
                                viewModel,
                                it,
                                canSaveInterests,
                                onBack
                            )
                        }
                    }
                } else {
                    // This also covers an earlier failed save, since saveInterestsCoroutine clears
                    // the flag in that case.
                    onBack()
                }
            }

            pageRequest == OnBoardingStep.TEAMS.key -> {
                // No team chosen: the flag is re-armed and two pages are skipped, so from teams
                // key k the page becomes k + 2.
                if (selectedTeamId.value.isEmpty()) {
                    canSaveTeams.value = true
                    page.value += 2
                } else if (canSaveTeams.value) {
                    // A team other than the stored favourite is saved with a null player id; the
                    // selected player id is passed only when the team matches.
                    if (favourites.value.team != selectedTeamId.value) {
                        viewModel.saveSelectedTeam(
                            selectedTeamId.value,
                            null,
                            page,
                            canSaveTeams
                        )
                    } else {
                        viewModel.saveSelectedTeam(
                            selectedTeamId.value,
                            selectedPlayerId?.value,
                            page,
                            canSaveTeams
                        )
                    }
                } else {
                    // Saving is disabled: it is re-enabled for the next press and the page skips
                    // two, as in the empty case.
                    canSaveTeams.value = true
                    page.value += 2
                }
            }

            pageRequest == OnBoardingStep.PLAYERS.key -> {
                // A null selectedPlayerId fails this test and falls through to the branches below.
                if (selectedPlayerId?.value?.isEmpty() == true) {
                    page.value += 1
                    canSavePlayers.value = true
                } else if (canSavePlayers.value) {
                    val idTeam = selectedTeamId.value
                    val idPlayer = selectedPlayerId?.value

                    viewModel.loadingState.value = OnBoardingViewModel.UiLoadingState(true)
                    viewModel.viewModelScope.launch {
                        saveSelectedPlayerCoroutine(
                            viewModel,
                            idPlayer,
                            idTeam,
                            canSavePlayers,
                            page
                        )
                    }
                } else {
                    canSavePlayers.value = true
                    page.value += 1
                }
            }

            else -> {
                page.value += 1
            }
        }
    }
}
