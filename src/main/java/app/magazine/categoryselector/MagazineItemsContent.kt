/*
 * Draws the magazine at a list index. Slots that are still null, such as placeholders, draw
 * nothing.
 */
package app.magazine.categoryselector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import magazine.Magazine

@Composable
fun LazyItemScope.MagazineItemsContent(
  magazines: LazyPagingItems<Magazine>,
  onMagazineClick: (Magazine) -> Unit,
  index: Int
) {
  magazines[index]?.let { magazine ->
    DigitalMagazineItem(magazine, onMagazineClick)
  }
}
