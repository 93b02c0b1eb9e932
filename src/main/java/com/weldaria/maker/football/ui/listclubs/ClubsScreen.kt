/*
 * Shows the clubs of the current competition edition. On first composition it asks the view model
 * to load the edition for the given metadata collections, then renders from the view model's
 * edition state.
 */
package com.weldaria.maker.football.ui.listclubs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.clubs2.ClubsDrawer
import app.page.MetadataCollection
import app.page.Module
import app.result.Result
import app.ui.error.ErrorView

@Composable
fun ClubsScreen(
    isVisible: Boolean,
    module: Module,
    metaDataCollections: List<MetadataCollection>,
    model : ClubsViewModel = hiltViewModel(),
    onEmptyStateClick: () -> Unit,
    onTeamClick: (id: String) -> Unit
){


    LaunchedEffect(Unit){
       model.getClubsInfo(metaDataCollections)
    }

    // On Failure, the error view's button reruns the same load. On Success, clubs are drawn for
    // the edition's id. Success with null data, which is also the initial state, draws nothing.
    when(val result = model.editionCurrentState.value.clubsEditionCurrent){
        is Result.Failure -> ErrorView(
            error = result.error,
            onButtonClick = { model.getClubsInfo(metaDataCollections)  }
        )
        is Result.Success -> result.data?.let {
            ClubsDrawer(
                viewModel = model,
                metaDataCollections = metaDataCollections,
                currentEdition = it.id,
                emptyState = module.state?.empty,
                onEmptyStateClick = onEmptyStateClick,
                onTeamClick = onTeamClick
            )
        }
    }

}
