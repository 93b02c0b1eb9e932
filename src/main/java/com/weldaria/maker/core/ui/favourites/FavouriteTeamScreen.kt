/*
 * Drives the favourite-team picker from view-model state. While either the loading flag or the
 * save flag is set, only a full-screen progress bar is shown. Otherwise, loaded favourites are
 * copied into local state, and a failed favourites load shows a retryable error view. Once teams
 * arrive, a one-time effect prefills the search text from those favourites. The list edits the
 * shared searchText and isEnabled holders, and the button saves through SaveSelectedTeamAction. A
 * failed teams load offers a retry that sets the loading flag and reloads the teams in
 * viewModelScope.
 */
package com.weldaria.maker.core.ui.favourites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.ui.composables.FavouriteTeamSingletons
import com.lfp.rac.R
import app.ui.error.ErrorView
import app.ui.error.GenericErrorView
import kotlinx.coroutines.launch
import app.onboarding3.Favourites
import app.components2.ProgressBarFullScreen
import app.result.Result
import common.components.snackbar.ShowSnackbarMessage
import app.teams.TeamsList
import theme.LocalColors
import theme.getObjectStyle
import app.ui.topbar.BackTopBar

@Composable
fun FavouriteTeamScreen(
    scaffoldState: ScaffoldState,
    viewModel: FavouriteTeamViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // Starts with all four fields null and is overwritten during composition whenever the
    // favourites result is a Success with a non-null value; a null value leaves the previous
    // contents in place.
    val favourites = remember { mutableStateOf(Favourites(null, null, null, null)) }
    val searchText = remember { mutableStateOf("") }
    // Gates the save button; in the teams-success branch it is recomputed from searchText on every
    // recomposition, so an empty search always disables saving.
    val isEnabled = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            BackTopBar(title = stringResource(R.string.favourite_team), onBack = onBack)
        },
        backgroundColor = LocalColors.current.background,
    ) { paddingValues ->
        if (viewModel.loadingState.value.loading || viewModel.saveTeamState.value.loading) {
            ProgressBarFullScreen()
        } else {
            when (val response = viewModel.favouritesState.value.favourites) {
                is Result.Success -> response.value?.let { favourites.value = it }
                is Result.Failure -> ErrorView(error = response.error) {
                    viewModel.getFavourites()
                }
            }
            // The snackbar is composed on every recomposition while saved stays true.
            if (viewModel.saved.value) {
                ShowSnackbarMessage(
                    scaffoldState = scaffoldState,
                    message = stringResource(R.string.save_favourite_team_error),
                )
            }
            when (val response = viewModel.teamsState.value.teams) {
                is Result.Success -> response.value?.let { teams ->
                    isEnabled.value = searchText.value.isNotEmpty()

                    // Keyed on Unit, the block runs once when this branch enters composition, not
                    // on later recompositions, so the prefill uses whatever favourites hold at
                    // that moment.
                    LaunchedEffect(key1 = Unit, block = {
                        prefillTeamNameCoroutine(viewModel, searchText, favourites)
                    })

                    Column(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // The weight gives the list all the height left over, which keeps the
                        // button pinned at the bottom under SpaceBetween.
                        Box(modifier = Modifier.weight(1f)) {
                            TeamsList(teams, searchText,
                                canContinue = isEnabled,
                                paddingValues = paddingValues,
                                enableAction = true,
                                onSelectedTeam = remember(searchText, isEnabled) {
                                    // Remembered against the two holders, which are themselves
                                    // remembered, so the same handler instance is reused across
                                    // recompositions.
                                    SearchTextChangeHandler(searchText, isEnabled)
                                }
                            )
                        }
                        // A new action is built on each recomposition; it is given the searchText
                        // holder rather than its current value.
                        Button(
                            onClick = SaveSelectedTeamAction(viewModel, searchText),
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                .height(48.dp)
                                .fillMaxWidth(),
                            enabled = isEnabled.value,
                            shape = RoundedCornerShape(
                                getObjectStyle()
                                    .radius
                                    .buttonRadius(),
                            ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = LocalColors.current.colors.primary(),
                                contentColor = LocalColors.current.chip.text,
                            ),
                            content = FavouriteTeamSingletons.saveButton
                        )
                    }
                }
                is Result.Failure -> GenericErrorView(
                    title = stringResource(R.string.title_error_teams),
                    text = stringResource(R.string.text_error_teams)
                ) {
                    // Setting loading first swaps in the progress bar at once; the reload is
                    // launched in viewModelScope, so it does not depend on this composable staying
                    // on screen.
                    viewModel.loadingState.value = FavouriteTeamViewModel.UiLoadingState(true)
                    viewModel.viewModelScope.launch {
                        loadTeamsCoroutine(viewModel)
                    }
                }
            }
        }
    }
}
