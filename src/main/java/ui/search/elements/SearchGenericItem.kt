/*
 * Renders one category of search results inside a padded Column and picks one of four displays. In
 * horizontal mode with a non-empty preview list, it shows a header with the list total, then every
 * preview item. In vertical mode with paged items, it shows a header and a LazyColumn over the
 * pager, where each Pair holds an element and a total count. That count is copied into itemAmount
 * for the header. Otherwise it shows a progress bar during a refresh load, an empty-search view,
 * or a bare header.
 */
package ui.search.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.components2.ProgressBarModule
import app.search.DisplaySearchCommonHeaderElement
import app.search.EmptySearch
import app.items.BaseItem
import data.search.SearchItemList
import kotlinx.coroutines.flow.Flow
import theme.getSpacings

@Composable
fun <T : BaseItem> SearchGenericItem(
    pagingData: Flow<PagingData<Pair<T, Int>>>? = null,
    selected : Boolean = true,
    list: SearchItemList<T>?,
    tabName: String,
    horizontal: Boolean = false,
    onClickSeeAll: () -> Unit,
    onElementClick: (T) -> Unit
) {
    // A null pagingData leaves collectData null, so vertical mode skips the list and spinner and
    // ends on the empty-search view.
    val collectData: LazyPagingItems<Pair<T, Int>>? = pagingData?.collectAsLazyPagingItems()
    // Horizontal rows only need at least 32dp, while vertical mode takes the full screen height
    // from the current configuration.
    val heightModifier = if (horizontal) Modifier.heightIn(min = 32.dp)
        else Modifier.height((LocalConfiguration.current.screenHeightDp).dp)
    // Total count reported by the paged results, -1 until the first item is shown
    val itemAmount = remember { mutableStateOf(-1) }

    Column(
        modifier = heightModifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ){
        if (horizontal && list != null && list.total > 0){
            // Display only a x N amount of items for this category with a see all text button
            with (list) {
                DisplaySearchCommonHeaderElement(tabName, total, selected, { onClickSeeAll() })
                data.forEach { elt ->
                    displaySearchCommonElement(elt, onElementClick)
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }else {
            // When not horizontal, all paged results are displayed directly
            if (!horizontal && collectData != null && collectData.itemCount > 0){
                // The header reads itemAmount, so it shows -1 until the first item composes and
                // writes the real count, which then recomposes the header.
                DisplaySearchCommonHeaderElement(tabName, itemAmount.value, selected, { onClickSeeAll() })
                LazyColumn(
                    contentPadding = PaddingValues(vertical = getSpacings().medium),
                    verticalArrangement = Arrangement.spacedBy(getSpacings().medium),
                ) {
                    items(
                        collectData.itemCount,
                    ){ index ->
                        val element = collectData[index]?.first
                        // Writes happen only when the count changes. For example, a first item
                        // carrying 120 sets 120 once, and later items with 120 leave it alone. A
                        // null pair writes 0. Indexing collectData also lets the pager load pages
                        // near that index.
                        if (itemAmount.value == -1 || itemAmount.value != collectData[index]?.second)
                        itemAmount.value = collectData[index]?.second ?:0
                        // Null entries, such as placeholders not yet loaded, render nothing.
                        element?.let {
                            displaySearchCommonElement(it, onElementClick)
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }
                }
            }else{
                // Loading state
                if (!horizontal && collectData?.loadState?.refresh is LoadState.Loading) {
                    ProgressBarModule()
                }else{
                    // Empty search results , NOT LOADING
                    val displayEmptySearch = !horizontal && collectData?.loadState?.refresh !is LoadState.Loading && collectData?.loadState?.append !is LoadState.Loading
                    if (displayEmptySearch)
                        EmptySearch()
                    else
                        DisplaySearchCommonHeaderElement(tabName, list?.total ?: 0, selected, { onClickSeeAll() })
                }
            }
        }
    }
}
