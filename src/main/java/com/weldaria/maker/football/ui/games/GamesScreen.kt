/*
 * Picks how a matches module is shown and loads its games. The module config's distribution is
 * checked against MatchesModuleId keys to choose the drawer variant, and separately against
 * MatchesLayout keys to choose the layout key sent to the view model. Loading starts when the
 * screen enters composition, and GamesDrawer then renders whatever ui state the model holds under
 * this module's preset, along with the header, callbacks and empty state.
 */
package com.weldaria.maker.football.ui.games

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.page.Module
import app.page.PageRef
import com.google.android.gms.internal.ads.h_2
import lanvevio.MatchesLayout
import lanvevio.MatchesModuleId
import games.GamesItem
@Composable
fun GamesScreen(
    isVisible: Boolean,
    module: Module,
    model: GamesViewModel = hiltViewModel(),
    onGameClick: (GamesItem) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    onEmptyStateClick: () -> Unit
) {
    // recuperar el tipo de matchModuleId
    val moduleConfig = module.moduleConfig
    // recuperar el distribution de la config
    val matchModuleType = moduleConfig.distribution
    // recuperar al partir del tipo su objecto  MatchesModuleId
    val matchesModuleId = remember {
        mutableStateOf(
            MatchesModuleId.values().firstOrNull { matchModuleType == it.getKey() } ?: MatchesModuleId.CARDS
        )
    }// si ese distribution no esta mapeado entonces por defecto el modulo de tipo CARDS

    // Maps the same distribution onto a layout key: a distribution equal to the LIST id key sends
    // the LIST layout key, and any unknown value sends CARDS.
    val matchesModuleType = if (matchModuleType == MatchesModuleId.CARDS.getKey()) {
        MatchesLayout.CARDS.getKey()
    } else if (matchModuleType == MatchesModuleId.LIST.getKey()) {
        MatchesLayout.LIST.getKey()
    } else if (matchModuleType == MatchesModuleId.FEATURED.getKey()) {
        MatchesLayout.FEATURED.getKey()
    }else if(matchModuleType == MatchesModuleId.MINI_CARROUSEL.getKey()) {
        MatchesLayout.MINI_CARROUSEL.getKey()
    }else MatchesLayout.CARDS.getKey()

    LaunchedEffect(Unit){
        model.getGamesInfoByModule(module.preset, matchesModuleType)
    }
    val uiState = model.uiStates[h_2.f(module.preset)]
    GamesDrawer(
        uiState = uiState,
        moduleHeaderModel = module.moduleHeaderModel,
        onGameClick = onGameClick,
        gamesVariant = matchesModuleId.value,
        onHeaderActionClick = onHeaderActionClick,
        onEmptyStateClick = onEmptyStateClick,
        moduleEmptyState = module.state?.empty
    )
}
