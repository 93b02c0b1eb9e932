/*
 * Wraps a squad player list in a module header and footer, driven by a nullable UiState. When the
 * state is null, only the header shows. A successful result shows only the entries whose
 * playerType is PLAYER. A failure clears the expanded flag, which removes the header's divider. A
 * progress bar is added while the state is loading.
 */
package com.weldaria.maker.football.ui.meltavia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.components2.ProgressBarModule
import app.ui.header.ModuleHeaderFooter
import app.page.ModuleHeaderModel
import app.page.PageRef
import meltavia.ShowPlayers
import app.result.Result
import app.squad.CardStyle
import app.squad.Player as Player2
import app.squad.PlayerType

@Composable
fun MeltaViaDrawer(
    moduleHeaderModel: ModuleHeaderModel,
    meltaViaVariant: CardStyle,
    state: MeltaViaViewModel.UiState?,
    onPlayerClick: (Player2) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit
) {

    // The flag starts true and is only ever set to false. Because it is remembered, the divider
    // stays off after a failure, even if a later state succeeds.
    var expanded by remember {
        mutableStateOf(true)
    }

    Column(verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            hasDivider = expanded,
        ) {
            if (state != null) {
                when (val result = state.squad) {
                    is Result.Success -> {
                        // If the squad or its data is null, nothing is shown. This is the case for
                        // the default Success(null) that the view model stores while loading.
                        val data = result.data?.data
                            ?.filter { it.playerType == PlayerType.PLAYER }
                        if (data != null) {
                            ShowPlayers(
                                meltaViaVariant = meltaViaVariant,
                                players = data,
                                onPlayerClick = onPlayerClick,
                            )
                        }
                    }
                    is Result.Failure -> {
                        // Collapsing works only through hasDivider, so the header itself stays
                        // visible.
                        expanded = false
                    }
                }

                // Checked after the result, so a loading state shows the empty default result
                // together with the bar.
                if (state.loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}
