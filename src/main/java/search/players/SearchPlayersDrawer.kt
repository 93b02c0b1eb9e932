/*
 * Shows the players section of a search screen from one of two sources: a finished search list, or
 * a paged flow of items used when no search is running. SearchPlayersDrawer picks one of four
 * states in order: search results, paged results, a loading bar while the first page loads, or an
 * empty view or header only. Each player becomes a fixed-size clickable card from
 * DisplayPlayerSearch, with its image drawn by ShowTopView above its name drawn by ShowBottomView.
 * Any click on a card hands that Player2 back through onElementClick.
 */
package search.players

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.buttons.imageUrlForSize
import app.components2.ProgressBarModule
import app.model.ImageSize2
import app.search.DisplaySearchCommonHeaderElement
import app.search.EmptySearch
import coil.compose.AsyncImage
import com.lfp.rac.R
import data.search.SearchItemList
import app.items.BaseItem
import kotlinx.coroutines.flow.Flow
import players.Player2
import styles.theme.search.LocalSearchColors
import styles.theme.search.SearchColor
import theme.ThemeMode
import theme.getCurrentTheme
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography

@Composable
fun SearchPlayersDrawer(
    pagingFlow: Flow<PagingData<Pair<BaseItem, Int>>>? = null,
    showAll: Boolean = true,
    searchList: SearchItemList<Player2>?,
    isSearching: Boolean = false,
    onClickSeeAll: () -> Unit,
    onElementClick: (Player2) -> Unit,
) {
    // pagingItems is null only when no flow is passed, and every branch below checks for that
    // null.
    val pagingItems = pagingFlow?.collectAsLazyPagingItems()
    // Falls back to 0 when there is no search list; only the header-only branch at the end reads
    // it.
    val total = searchList?.total ?: 0

    Column(
        verticalArrangement = Arrangement.Top,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(LocalConfiguration.current.screenHeightDp.dp),
    ) {
        // Search results win over paged data, but only when the list has at least one entry; a
        // total of 0 drops to the later branches.
        if (isSearching && searchList != null && searchList.total > 0) {
            DisplaySearchCommonHeaderElement(
                title = stringResource(R.string.players),
                showSeeAll = showAll,
                onClickSeeAll = onClickSeeAll,
                count = searchList.total,
            )
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                verticalArrangement = Arrangement.spacedBy(getSpacings().medium),
                contentPadding = PaddingValues(getSpacings().small),
            ) {
                // Each card spans one of the two fixed columns, so a list of 5 players fills three
                // rows, and the last row holds one card.
                items(searchList.data.size, span = { GridItemSpan(1) }) { index ->
                    DisplayPlayerSearch(playersSearch = searchList.data[index], onElementClick = onElementClick)
                }
            }
        } else if (!isSearching && pagingItems != null && pagingItems.itemCount > 0) {
            DisplaySearchCommonHeaderElement(
                title = stringResource(R.string.players),
                showSeeAll = showAll,
                onClickSeeAll = onClickSeeAll,
                count = pagingItems.itemCount,
            )
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                verticalArrangement = Arrangement.spacedBy(getSpacings().medium),
                contentPadding = PaddingValues(getSpacings().small),
            ) {
                // itemCount also counts slots whose page has not loaded yet, and reading an index
                // asks the pager to load around it. A null slot, or an item that is not a Player2,
                // draws nothing but still takes its grid cell.
                items(pagingItems.itemCount, span = { GridItemSpan(1) }) { index ->
                    val player = pagingItems[index]?.first as? Player2
                    if (player != null) {
                        DisplayPlayerSearch(playersSearch = player, onElementClick = onElementClick)
                    }
                }
            }
        } else if (!isSearching && pagingItems?.loadState?.refresh is LoadState.Loading) {
            // Reached only when not searching, with no items available yet, and the first
            // (refresh) load still running.
            ProgressBarModule()
        } else {
            // A null pager also passes this test, because null is never a LoadState.Loading, so a
            // missing flow shows the empty view. While searching, or while an append load runs,
            // control falls to the header-only branch.
            if (!isSearching && pagingItems?.loadState?.refresh !is LoadState.Loading && pagingItems?.loadState?.append !is LoadState.Loading) {
                EmptySearch()
            } else {
                // The count comes from the search total while searching and from the paged count
                // otherwise. For example, searching with a null list shows a header with a count
                // of 0.
                DisplaySearchCommonHeaderElement(
                    title = stringResource(R.string.players),
                    showSeeAll = showAll,
                    onClickSeeAll = onClickSeeAll,
                    count = if (isSearching) total else pagingItems?.itemCount ?: 0,
                )
            }
        }
    }
}

@Composable
fun DisplayPlayerSearch(
    playersSearch: Player2,
    onElementClick: (Player2) -> Unit,
) {
    // Every card has the same 156 by 200 size, so the grid cells line up whatever the text length;
    // a click anywhere on the card reports the player.
    Card(
        modifier =
            Modifier
                .padding(horizontal = getSpacings().small)
                .width(156.dp)
                .height(200.dp)
                .clickable { onElementClick(playersSearch) },
        shape = RoundedCornerShape(getObjectStyle().card.cornerRadius),
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            ShowTopView(playersSearch)
            ShowBottomView(playersSearch)
        }
    }
}

@Composable
fun ShowTopView(
    playersSearch: Player2,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(156.dp)
                .background(LocalSearchColors.current.playerBgColor!!),
    ) {
        // Requires a non-null image and asks for its large variant; the 156 dp height above
        // reserves the same space whether or not the image loads.
        val playerImageUrl = imageUrlForSize(playersSearch.image!!, ImageSize2.LARGE)
        AsyncImage(
            model = playerImageUrl,
            contentDescription = playersSearch.title,
            modifier = Modifier.fillMaxSize(),
            placeholder =
                if (getCurrentTheme() == ThemeMode.LIGHT) {
                    painterResource(R.drawable.placeholder_player_ligth)
                } else {
                    painterResource(R.drawable.placeholder_player_dark)
                },
            error =
                if (getCurrentTheme() == ThemeMode.LIGHT) {
                    painterResource(R.drawable.placeholder_player_ligth)
                } else {
                    painterResource(R.drawable.placeholder_player_dark)
                },
        )
    }
}

@Composable
fun ShowBottomView(
    playersSearch: Player2,
) {
    Box(
        modifier =
            Modifier
                .height(42.dp)
                .background(SearchColor.searchColors.searchBgColor!!),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = getSpacings().medium,
                        vertical = getSpacings().small,
                    ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Prefer the short name, fall back to the full name
            val playerName =
                if (playersSearch.nickname.isNotEmpty()) playersSearch.nickname else playersSearch.title
            val style = getTypography().body
            val color = SearchColor.searchColors.nameTextColor!!
            // The name is centered and cut off after two lines, because the 42 dp box minus the
            // vertical padding leaves little room.
            Text(
                text = playerName,
                color = color,
                style = style,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }
    }
}
