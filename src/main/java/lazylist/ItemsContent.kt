/*
 * Shows the game at one index of a list as a current-week card, 120 by 146 dp, and passes clicks
 * to onClick.
 */
package lazylist

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import calendar.carousel.GamesCurrentWeekItem
import games.GamesItem

@Composable
internal fun LazyItemScope.ItemsContent(
    itemList: List<GamesItem>,
    index: Int,
    onClick: (GamesItem) -> Unit
) {
    // Reads itemList[index] directly, so index must be within the list's bounds. quaviLor is
    // passed as null.
    GamesCurrentWeekItem(
        gamesCurrentWeekItem = itemList[index],
        modifier = Modifier
            .width(120.dp)
            .height(146.dp),
        quaviLor = null,
        onMatchClick = onClick
    ) // GamesCurrentWeekItem
} // LazyItemScope.ItemsContent
