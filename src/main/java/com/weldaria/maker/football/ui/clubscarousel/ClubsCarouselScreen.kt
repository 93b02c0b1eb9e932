/*
 * Hosts the carousel for one module and drives its data load. On first composition it stores a
 * loading entry for the preset in the view model's snapshot map. It then launches the editions use
 * case and replaces that entry with the result. The screen reads the same entry on every
 * composition and passes it to the drawer, so the UI follows each write.
 */
package com.weldaria.maker.football.ui.clubscarousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.page.Module
import app.page.PageRef
import com.google.android.gms.internal.ads.h_2
import kotlinx.coroutines.launch

@Composable
fun ClubsCarouselScreen(
    showHeader: Boolean,
    module: Module,
    model: ClubsCarouselViewModel = hiltViewModel<ClubsCarouselViewModel>(),
    onHeaderActionClick: (PageRef) -> Unit,
    onTeamClick: (String) -> Unit,
) {
    // The Unit key runs this once per entry into composition; a later change of module does not
    // repeat the fetch.
    LaunchedEffect(Unit) {
        val preset = module.preset
        // Edition states are stored per preset key
        val key = h_2.f(preset)
        model.editionCurrentStates[key] = ClubsCarouselViewModel.UiStateEditionCurrent(true)
        // This is launched in viewModelScope, not the effect's scope, so the request outlives this
        // composable. The replacement state defaults loading back to false.
        model.viewModelScope.launch {
            model.editionCurrentStates[h_2.f(preset)] = ClubsCarouselViewModel.UiStateEditionCurrent(
                clubsCarouselEditionCurrent = model.getCompetitionEditionsCarouselUseCase(preset)
            )
        }
    }

    // This is null until the effect's first write.
    val uiStateEdition = model.editionCurrentStates[h_2.f(module.preset)]

    ClubsCarouselDrawer(
        viewModel = model,
        preset = module.preset,
        uiState = uiStateEdition,
        moduleHeaderModel = module.moduleHeaderModel,
        onHeaderActionClick = onHeaderActionClick,
    ) {
        onTeamClick(it)
    }
}
