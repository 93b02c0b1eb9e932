/*
 * Hosts one module: it starts the match load and passes the drawer the state stored under the key
 * for this module's preset.
 */
package com.weldaria.maker.football.ui.matchescurrentgameweek

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.h_2
import games.GamesItem
import kotlinx.coroutines.launch
import app.page.Module
import app.page.PageRef

@Composable
fun MatchesCurrentGameweekScreen(
    module: Module,
    model: MatchesCurrentGameweekViewModel = hiltViewModel(),
    onHeaderActionClick: (PageRef) -> Unit,
    onMatchClick: (GamesItem) -> Unit
) {

    // Keyed on Unit, so the load starts once per entry into composition. Launching in
    // viewModelScope lets it finish even if this composable leaves.
    LaunchedEffect(Unit) {
        model.viewModelScope.launch {
            LoadMatchesCoroutine(model, module.preset)
        }
    }

    MatchesCurrentGameweekDrawer(
        model.uiStates[h_2.f(module.preset)],
        module.moduleHeaderModel,
        onHeaderActionClick,
        onMatchClick
    )
}
