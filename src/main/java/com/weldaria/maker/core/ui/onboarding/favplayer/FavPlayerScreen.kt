/*
 * Shows a team's squad so the user can pick a favourite player during onboarding. The screen asks
 * the view model for the squad only when the caller's list is empty, and shows a full-screen
 * progress bar while that load runs. It then copies the loaded squad into the caller's list, marks
 * it as loaded and passes it, grouped by position, to the drawer. An empty squad clears the
 * selection and moves on through onNext, while a failed load shows an error view whose button
 * loads the squad again.
 */
package com.weldaria.maker.core.ui.onboarding.favplayer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.components2.ProgressBarFullScreen
import ui.onboarding.favplayer.FavPlayerDrawer
import app.result.Result
import app.squad.Player as Player2
import app.squad.PlayerType
import app.ui.error.GenericErrorView
import com.lfp.rac.R

@Composable
fun FavPlayerScreen(
    model: FavPlayerViewModel = hiltViewModel(),
    playersNames: MutableList<Player2> = mutableListOf(),
    selectedPlayerId: MutableState<String>? = mutableStateOf(""),
    teamId: String? = "",
    playersLoaded: MutableState<Boolean>? = null,
    paddingValues: PaddingValues? = null,
    onSelectedPlayer: (String) -> Unit,
    onNext: () -> Unit,
) {
    // Load the squad once, only when no players were passed in
    remember {
        // remember with no keys runs this block only on first composition, so later recompositions
        // do not start another fetch.
        run {
            if (playersNames.isEmpty()) {
                model.getPlayersByTeam(teamId ?: "")
            }
        }
    }
    if (model.loadingState.value.loading) {
        ProgressBarFullScreen()
    } else {
        when (val squadState = model.squadState.value.squad) {
            is Result.Success -> {
                // A success whose data is null draws nothing at all.
                squadState.value?.data?.let { it ->
                    if (it.isNotEmpty()) {
                        playersNames.clear()
                        playersNames.addAll(it)
                        playersLoaded?.value = true
                        // Only entries of type PLAYER are offered, and groupBy keeps positions in
                        // first-seen order. For example, a squad listed goalkeeper then defender
                        // makes the first goalkeeper the default pick.
                        val mappedSquad = it
                            .filter { p -> p.playerType == PlayerType.PLAYER }
                            .groupBy { p -> p.position.name }
                        val firstPlayer =
                            mappedSquad.values.firstOrNull()?.firstOrNull()?.id
                        selectedPlayerId?.let { playerIdName ->
                            if (playerIdName.value.isNullOrEmpty() && firstPlayer != null) {
                                playerIdName.value = firstPlayer
                            }
                        }
                        FavPlayerDrawer(
                            mappedSquad,
                            playersNames,
                            selectedPlayerId,
                            playersLoaded,
                            paddingValues,
                            true,
                            onSelectedPlayer
                        )
                    } else {
                        // The selection is cleared before skipping, so no earlier id is carried
                        // into the next step.
                        selectedPlayerId?.value = ""
                        onNext()
                    }
                }
            }

            is Result.Failure -> {
                val errorTitle = stringResource(id = R.string.title_error_players)
                val errorText = stringResource(id = R.string.text_error_players)
                // The retry button reloads the squad for the same team, which shows the progress
                // bar again.
                GenericErrorView(errorTitle, errorText,
                    onButtonClick = {
                        model.getPlayersByTeam(teamId ?: "")
                    })
            }
        }
    }
}
