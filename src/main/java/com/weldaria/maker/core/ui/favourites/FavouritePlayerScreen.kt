/*
 * Renders the favourite player picker. The body shows a progress bar while the view model reports
 * loading. Otherwise it shows the favourites result, a save snackbar, the squad picker and an
 * empty-team notice. Two remembered states, the last loaded Favourites and the selected player id,
 * are shared by reference with the drawer and the action classes, so each click reads whatever is
 * current. Picking a player writes the id through SearchQueryUpdater, and the save button hands
 * both states to SubmitFavouriteAction.
 */
package com.weldaria.maker.core.ui.favourites

import theme.LocalColors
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import theme.buttonContentColor
import theme.Theme
import com.lfp.rac.R
import app.components2.ProgressBarFullScreen
import app.ui.error.EmptyView
import app.ui.error.ErrorView
import app.ui.error.GenericErrorView
import ui.onboarding.favplayer.FavPlayerDrawer
import app.onboarding3.Favourites
import app.result.Result
import common.components.snackbar.ShowSnackbarMessage
import app.squad.PlayerType
import theme.getObjectStyle
import app.ui.topbar.BackTopBar

@Composable
fun FavouritePlayerScreen(
    scaffoldState: ScaffoldState,
    viewModel: FavouritePlayerViewModel = hiltViewModel(),
    onBack: () -> Unit
) {

    // Starts with every field null. A successful favourites result overwrites it on each
    // recomposition, and its team and player feed the preselection and both save actions.
    val favourites = remember { mutableStateOf(Favourites(null, null, null, null)) }
    // Id of the selected player; an empty string means nothing is chosen yet, which triggers the
    // preselection below.
    val searchPlayer = remember { mutableStateOf("") }

    Scaffold(
        backgroundColor = Theme.colors.background,
        topBar = {
            BackTopBar(
                title = stringResource(R.string.favourite_player),
                onBack = onBack
            )
        },
        content = { innerPadding ->
            if (viewModel.loadingState.value.loading) ProgressBarFullScreen()
            else {
                // A success with a null value leaves the local favourites untouched, while a
                // failure shows an error view whose button reloads favourites.
                when (val favouritesState = viewModel.favouritesState.value.favourites) {
                    is Result.Success -> favouritesState.value?.let { favourites.value = it }
                    is Result.Failure -> ErrorView(
                        error = favouritesState.value,
                        onButtonClick = ClearErrorAction(viewModel)
                    )
                }

                // Shown on every composition while saved stays true, using the
                // save_favourite_player_error string as its message.
                if (viewModel.saved.value) {
                    ShowSnackbarMessage(
                        scaffoldState = scaffoldState,
                        message = stringResource(R.string.save_favourite_player_error)
                    )
                }

                // A total of zero shows the no-results view, and a failure shows a generic error
                // whose retry reloads the squad for the stored team.
                when (val squadState = viewModel.squadState.value.squad) {
                    is Result.Success -> {
                        squadState.value?.let { squad ->
                            if (squad.total != 0) {
                                // Only PLAYER entries are grouped into the drawer's position
                                // sections, while the drawer also receives the full, unfiltered
                                // squad list.
                                val list = squad.data.filter { playerSquad -> playerSquad.playerType == PlayerType.PLAYER }
                                // For example, two goalkeepers and three defenders give a map with
                                // two keys, one per position name, each holding that position's
                                // players.
                                val playersByPosition = list.groupBy { it.position.name }

                                // Preselect the saved favourite, otherwise the first squad member, until a player is picked
                                if (searchPlayer.value.isNotEmpty()) Unit
                                else if (!favourites.value.player.isNullOrEmpty())
                                    // Example: with a saved player id p7 and an empty selection,
                                    // p7 becomes selected. With no saved player, the first entry
                                    // of the unfiltered squad data is chosen. Once the selection
                                    // is set, later recompositions leave it alone.
                                    searchPlayer.value = favourites.value.player.orEmpty()
                                else searchPlayer.value = squad.data.first().id

                                Column(
                                    modifier = Modifier.padding(innerPadding).fillMaxSize(),
                                    verticalArrangement = Arrangement.SpaceBetween,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Weight 1 lets the drawer take all the height the button
                                    // leaves, which keeps the button pinned at the bottom.
                                    Box(modifier = Modifier.weight(1f)) {
                                        // Keying remember on the remembered state object keeps one
                                        // updater instance across recompositions.
                                        FavPlayerDrawer(
                                            players = playersByPosition,
                                            playersList = squad.data,
                                            selectedId = searchPlayer,
                                            contentPadding = innerPadding,
                                            onSelectedPlayer = remember(searchPlayer) { SearchQueryUpdater(searchPlayer) }
                                        )
                                    }

                                    // The padding, 48 dp height and full width make a bottom bar
                                    // button, and its action reads both shared states only when
                                    // clicked.
                                    Button(
                                        onClick = SubmitFavouriteAction(viewModel, favourites, searchPlayer),
                                        modifier = Modifier
                                            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                                            .height(48.dp)
                                            .fillMaxWidth(),
                                        shape = RoundedCornerShape(getObjectStyle().corners.buttonRadius()),
                                        colors = ButtonDefaults.buttonColors(
                                            backgroundColor = LocalColors.current.colors.primary(),
                                            contentColor = buttonContentColor()
                                        ),
                                        content = { Text(stringResource(R.string.save_favorite_player)) }
                                    )
                                }
                            } else EmptyView(text = stringResource(R.string.no_results_available))
                        }
                    }

                    is Result.Failure -> {
                        GenericErrorView(
                            title = stringResource(R.string.title_error_players),
                            text = stringResource(R.string.text_error_players),
                            onButtonClick = SaveFavouriteAction(viewModel, favourites)
                        )
                    }
                }

                // This check runs separately from the results above, so the notice can appear
                // alongside them.
                if (viewModel.emptyState.value.show) EmptyView(text = stringResource(R.string.select_team_first))
            }
        }
    )
}
