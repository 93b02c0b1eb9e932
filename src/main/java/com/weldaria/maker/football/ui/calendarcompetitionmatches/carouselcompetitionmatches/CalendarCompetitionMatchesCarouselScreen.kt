/*
 * Shows a carousel of competition matches for one module. The first composition marks the preset's
 * skeleton entry as loading and starts CompetitionSkeletonFetch, and the drawer receives whichever
 * entry the view model currently holds for that key.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.h_2
import games.GamesItem
import kotlinx.coroutines.launch
import app.page.Module
import app.page.PageRef
import variants.CalendarVariant

@Composable
fun CalendarCompetitionMatchesCarouselScreen(
    visible: Boolean,
    module: Module,
    model: CalendarCompetitionMatchesCarouselViewModel = hiltViewModel(),
    onMatchClick: (GamesItem) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit
) {
    // Variant from the module config; unknown or missing keys fall back to MODULE_A
    val variant = remember {
        mutableStateOf(
            module.variantKey?.let { variantKey ->
                CalendarVariant.entries.find { it.value == variantKey }
            } ?: CalendarVariant.MODULE_A
        )
    }

    // Keyed on Unit, so this runs once per entry into composition. The loading entry is written
    // first, so the drawer shows loading until the fetch replaces it.
    LaunchedEffect(Unit) {
        model.competitionSkeletonStates[h_2.f(module.preset)] =
            CalendarCompetitionMatchesCarouselViewModel.CompetitionSkeletonState(loading = true)
        // Runs in viewModelScope, so the fetch is not cancelled when this composable leaves
        // composition.
        model.viewModelScope.launch {
            CompetitionSkeletonFetch(
                viewModel = model,
                preset = module.preset
            )
        }
    }

    val competitionSkeleton = model.competitionSkeletonStates[h_2.f(module.preset)]

    CalendarCompetitionMatchesCarouselDrawer(
        module = module,
        viewModel = model,
        calendarVariant = variant.value,
        competitionSkeletonState = competitionSkeleton,
        moduleHeaderModel = module.moduleHeaderModel,
        onMatchClick = { it?.let(onMatchClick) },
        onHeaderActionClick = { it?.let(onHeaderActionClick) }
    )
}
