/*
 * Shows a competition's calendar matches, driven by the view model's skeleton state. The screen
 * starts one skeleton load and shows a progress bar while the state reports loading. Otherwise it
 * renders the match drawer in the variant chosen from the module's variant key. On a failed load,
 * a retry button repeats the same load call with the same metadata collections.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.error.ErrorView
import games.GamesItem
import app.page.MetadataCollection
import app.page.Module
import app.components2.ProgressBarModule
import app.result.Result
import variants.CalendarCompetitionVariant

@Composable
fun CalendarCompetitionMatchesScreen(
    isLoading: Boolean,
    module: Module,
    metaDataCollections: List<MetadataCollection>,
    model: CalendarCompetitionMatchesViewModel = hiltViewModel(),
    onMatchClick: (GamesItem) -> Unit,
    onEmptyStateClick: () -> Unit
) {
    // This is remembered without keys, so the variant is picked once for the composition's
    // lifetime, and a later module with another variantKey keeps the first choice. A null key, or
    // one matching no variant's key(), falls back to LIST.
    val variantState = remember {
        val value = module.variantKey
        mutableStateOf(
            if (value != null)
                CalendarCompetitionVariant.values().firstOrNull { it.key() == value }
                    ?: CalendarCompetitionVariant.LIST
            else CalendarCompetitionVariant.LIST
        )
    }

    // Keyed on Unit, the load starts only on first composition, not on recomposition or when
    // metaDataCollections changes.
    LaunchedEffect(Unit) {
        model.getCompetitionSkeleton(
            metaDataCollections = metaDataCollections
        )
    }

    when {
        model.competitionSkeletonState.value.loading -> {
            // The spinner column spans the device screen height in dp rather than wrapping the
            // progress bar.
            val screenHeight =
                LocalConfiguration.current.screenHeightDp

        Column(
            modifier = Modifier.height(screenHeight.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            ProgressBarModule()
        }
        }
        else -> {
            // A failed load shows the error view above the content
            when (val competitionSkeleton = model.competitionSkeletonState.value.competitionSkeleton) {
                is Result.Success -> {}
                is Result.Failure -> {
                    val exception = competitionSkeleton.error
                    // The retry runs the load directly from the click handler, outside the
                    // LaunchedEffect.
                    ErrorView(
                        exception,
                        onButtonClick = {
                            model.getCompetitionSkeleton(
                                metaDataCollections = metaDataCollections
                            )
                        }
                    )
                }
            }
            // The drawer is drawn after both success and failure, below any error view.
            CalendarCompetitionMatchDrawer(
                calendarVariant = variantState.value,
                viewModel = model,
                module = module,
                onMatchClick = onMatchClick,
                onEmptyStateClick = onEmptyStateClick
            )
        }
    }
}
