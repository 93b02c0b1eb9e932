/*
 * Builds a paged list of games for one team and shows it inside a themed, horizontally padded box.
 * The team id comes from the metadata entries, and the view model's repository supplies the data.
 * Both go into a Pager whose flow is mapped and then cached in the view model scope. The cached
 * flow, the empty state and a wrapped click handler are handed to ShowPagedList.
 */
package calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.components2.BoxWithPadding
import app.page.MetadataCollection
import app.page.ModuleEmptyState
import app.players.usecase.PagingDataMapFlow
import app.repositories.ClubsSourceFactory
import com.weldaria.maker.football.ui.calendar.CalendarViewModel
import matchlist.MatchListVariant
import theme.getColors
import theme.getSpacings
import games.GamesItem
@Composable
fun calendarDrawer(
    calendarVariant: MatchListVariant,
    viewModel: CalendarViewModel,
    metadataCollection: List<MetadataCollection>,
    moduleEmptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    onGameClick: (GamesItem) -> Unit,
) {
    val pageRepo = viewModel.calendarUseCase.playersRepository
    // Only the first entry matching all three keys is used; when none matches, teamId falls back
    // to an empty string through orEmpty.
    val teamMetadata = metadataCollection.find {
        it.source == "client" && it.target == "football" && it.targetEntity == "team"
    }
    val teamId = teamMetadata?.targetEntityId.orEmpty()
    // Keyed on the view model, repository and team id, so a new Pager is built only when one of
    // these changes, and other recompositions reuse the same cached flow.
    val cachedFlow = remember(viewModel, pageRepo, teamId) {
        Pager(
            config = PagingConfig(30, prefetchDistance = 15),
            pagingSourceFactory = ClubsSourceFactory(pageRepo, teamId)
        ).flow.let { PagingDataMapFlow(it).cachedIn(viewModel.viewModelScope) }
    }
    val modifier = Modifier
        .background(getColors().backgrounds().primary())
        .padding(horizontal = getSpacings().d)
    BoxWithPadding(modifier = modifier) {
        ShowPagedList(
            calendarViewModel = viewModel,
            calendarVariant= calendarVariant,
            state = cachedFlow,
            emptyState = moduleEmptyState,
            onEmptyStateClick = onEmptyStateClick,
            onGameClick = remember(onGameClick) { GameClickFunction(onGameClick) }
        )
    }
}
