package app.pagedclubs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.clubs2.ClubItem
import app.squad.TeamEdition
import kotlinx.coroutines.flow.Flow
import theme.getSpacings

/**
 * A horizontal row of the paged teams. onLoading gets false once paging has ended with no team
 * (the caller then hides its header), and true while teams are or may still be shown.
 */
@Composable
fun PagedClubsContent(
    flowPagingData: Flow<PagingData<TeamEdition>>,
    onLoading: (Boolean) -> Unit,
    onTeamClick: (teamId: String) -> Unit,
) {
    val teams = flowPagingData.collectAsLazyPagingItems()
    val hasContent = !(teams.itemCount == 0 && teams.loadState.append.endOfPaginationReached)
    LaunchedEffect(hasContent) { onLoading(hasContent) }
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(getSpacings().itemSpacing),
        contentPadding = PaddingValues(horizontal = getSpacings().itemSpacing)
    ) {
        items(teams.itemCount) { index ->
            teams[index]?.let { ClubItem(teamEdition = it, onTeamClick = onTeamClick) }
        }
    }
}
