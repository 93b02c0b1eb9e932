/*
 * Shows a paged, vertically scrolling list of magazine cards, with a progress bar while the first
 * load runs and an empty view when nothing comes back. The progress column is not exclusive: the
 * empty-or-list branch below still composes during a refresh.
 */
package app.magazine.categoryselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.components2.ProgressBarModule
import app.ui.error.EmptyView
import magazine.Magazine
import theme.spacings

@Composable
fun DigitalMagazineDrawer(
  magazines: LazyPagingItems<Magazine>,
  onMagazineClick: (Magazine) -> Unit
) {
  if (magazines.loadState.refresh is LoadState.Loading) {
    Column(
      modifier = Modifier.withScreenHeight(
        LocalConfiguration.current.screenHeightDp,
        modifier = Modifier
      ),
      verticalArrangement = Arrangement.Top
    ) {
      ProgressBarModule()
    }
  }

  // The remembered state keeps the scroll position across recompositions.
  val state = rememberLazyListState()

  // The empty view appears only after paging reports its end with zero items, so an empty list
  // that is still loading shows the list branch instead.
  if (magazines.itemCount == 0 && magazines.loadState.append.endOfPaginationReached) {
    EmptyView()
  } else {
    Column(
      modifier = Modifier.withScreenHeight(
        LocalConfiguration.current.screenHeightDp,
        modifier = Modifier
      ),
      verticalArrangement = Arrangement.Top
    ) {
      LazyColumn(
        state = state,
        contentPadding = PaddingValues(horizontal = spacings.size40, vertical = spacings.size40)
      ) {
        // Rows are created by index up to the current item count, and MagazineItemsContent reads
        // each item at its index.
        items(magazines.itemCount) { index ->
          MagazineItemsContent(magazines, onMagazineClick, index)
        }
      }
    }
  }
}
