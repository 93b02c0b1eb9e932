/*
 * Renders a team's squad from SquadViewModel's state: a progress bar while loading, nothing on
 * failure or empty data, and otherwise a flowing layout of group headings, each followed by its
 * player cards. Entries of type PLAYER are grouped by position name, and all other entries are
 * grouped by position name or a coaching-staff label. The two maps are joined with the players'
 * groups first. When there is nothing to show, the showContentPlayersModule callback gets false so
 * the caller can hide the section.
 */
package com.weldaria.maker.football.ui.teamdetailsingle.teamandstaff.squad

import theme.defaultContentColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import app.components2.ProgressBarModule
import app.squad.Player as Player2
import app.squad.PlayerType
import allplayers.Player
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import com.weldaria.maker.common.R
import player.cards.CardVariant
import app.result.Result
import theme.getSpacings
import theme.getTypography

/**
 * The model defaults to a Hilt-provided SquadViewModel and is declared before the required
 * parameters, so callers that rely on the default must pass the later arguments by name.
 */
@Composable
fun SquadDrawer(
    model: SquadViewModel = hiltViewModel(),
    modifier: Modifier,
    showContentPlayersModule: (Boolean) -> Unit,
    onPlayerClick: ((player: Player2) -> Unit),
) {
    val context = LocalContext.current
    // Reading uiState.value during composition subscribes this composable to it, so each
    // assignment in the view model triggers a recomposition.
    if (model.uiState.value.loading) {
        ProgressBarModule()
    } else {
        when (val squadResult = model.uiState.value.squad) {
            is Result.Failure -> {
                // A failure only signals the caller through the callback; no error text is drawn
                // here.
                showContentPlayersModule(false)
            }

            is Result.Success -> {
                // A Success holding null is the view model's initial state, and it renders nothing
                // without calling the callback.
                squadResult.data?.let {
                    val playersGroups: Map<String, List<Player2>> = it.data.let { players ->
                        if (players.isNotEmpty()) {
                            // groupBy keeps the buckets in the order in which each position name
                            // first appears, so the list order from the use case decides the order
                            // of the headings.
                            val playerPositions =
                                players.filter { player ->
                                    player.playerType == PlayerType.PLAYER
                                }.groupBy { p -> p.position.name }
                            val staff =
                                players.filter { player ->
                                    player.playerType != PlayerType.PLAYER
                                }
                                    .groupBy { s ->
                                        if (s.position.name.isEmpty())
                                            // Non-player entries with an empty position name share
                                            // one heading, taken from string resources.
                                            context.getString(R.string.coaching_staff)
                                        else s.position.name
                                    }
                            // Map plus keeps the left map's entries first and then appends the new
                            // staff keys. If a staff key equals a player position name, the staff
                            // list replaces the players' list under that key. For example, players
                            // under "Goalkeeper" plus staff under "Goalkeeper" leaves only the
                            // staff.
                            playerPositions + staff
                        } else {
                            // This runs inside composition, so it fires again on every
                            // recomposition while the list stays empty.
                            showContentPlayersModule(false)
                            emptyMap()
                        }
                    }
                    if (playersGroups.isNotEmpty()) {
                        Column(
                            modifier = modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            FlowRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = getSpacings().horizontal,
                                        vertical = getSpacings().vertical,
                                    ),
                                mainAxisSize = SizeMode.Expand,
                                mainAxisAlignment = MainAxisAlignment.SpaceBetween,
                                crossAxisAlignment = FlowCrossAxisAlignment.Start,
                                crossAxisSpacing = getSpacings().itemSpacing,
                            ) {
                                // Each heading fills the full width, so it takes its own row and
                                // its group's cards flow beneath it.
                                playersGroups.forEach { entry ->

                                    Text(
                                        text = entry.key,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                horizontal = getSpacings().smallHorizontal,
                                                vertical = getSpacings().smallVertical,
                                            ),
                                        color = defaultContentColor(),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                        style = getTypography().subtitle,
                                    )
                                    entry.value.forEach { player ->
                                        Player(CardVariant.A, player, onPlayerClick)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
