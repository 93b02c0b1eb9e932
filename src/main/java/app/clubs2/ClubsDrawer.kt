/*
 * Composable that shows the clubs of one edition as a paged list, or an optional empty state when
 * no edition is set. For a set edition it builds a teams pager from the view model's repository,
 * using the first metadata collection's source and the edition, then wraps that pager with
 * GetTeamsByEditionFlow and caches it in the view model's scope. The cached flow and a remembered
 * click wrapper go to ShowTeamsEditionPagedList.
 */
package app.clubs2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.clubs.EditionClickFunction
import app.clubs.GetTeamsByEditionFlow
import app.components2.BoxWithPadding
import app.page.EmptyStateWidget
import app.page.MetadataCollection
import app.page.ModuleEmptyState
import com.weldaria.maker.football.ui.listclubs.ClubSelectedHandler
import com.weldaria.maker.football.ui.listclubs.ClubsViewModel
import com.weldaria.maker.football.ui.listclubs.ShowTeamsEditionPagedList
import theme.getColors
import theme.getSpacings

@Composable
fun ClubsDrawer(
    viewModel: ClubsViewModel,
    metaDataCollections: List<MetadataCollection>,
    currentEdition: String,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    onTeamClick: (String) -> Unit
) {


    // With an empty edition nothing is drawn unless an empty state was passed in.
    if (currentEdition.isEmpty()) {
        if (emptyState != null) {
            EmptyStateWidget(emptyState = emptyState, onClick = onEmptyStateClick)
        }
    } else {
        val clubSelectedHandler = ClubSelectedHandler(viewModel)
        val clubsRepositoryHolder = viewModel.getTeamsByEditionUseCase
        // The first metadata collection's source is the classification id, with an empty string
        // when the list is empty.
        val classificationId =
            metaDataCollections.firstOrNull()?.source ?: ""
        val usecase = EditionClickFunction(clubSelectedHandler)

        // The pager is rebuilt only when the view model, classification id or edition changes, so
        // it keeps the usecase from the composition that created it.
        val flow = remember(viewModel, classificationId, currentEdition) {
            clubsRepositoryHolder.clubsRepository.createTeamsPager(
                classificationId,
                currentEdition,
                usecase
            )
        }

        // cachedIn ties the paged data to the view model's lifetime, and keying on the pager
        // avoids a new cache on every recomposition.
        val effectsFlow = remember(flow) {
            GetTeamsByEditionFlow(flow).cachedIn(viewModel.viewModelScope)
        }

        BoxWithPadding(
            modifier = Modifier
                .background(getColors().backgrounds().primary())
                .padding(horizontal = getSpacings().horizontalPadding)
        ) {
            // Remembering the wrapper keeps one instance while the callback is unchanged, so the
            // list gets the same object across recompositions.
            val onClubClick = remember(onTeamClick) { TeamIdLambda(onTeamClick) }
            ShowTeamsEditionPagedList(
                viewModel,
                metaDataCollections,
                effectsFlow,
                onClubClick
            )
        }
    }

}
