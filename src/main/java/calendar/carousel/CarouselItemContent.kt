/*
 * Renders one carousel entry by index. It takes the game at that position, keeps only the matches
 * sharing its gameId, and passes the first one (or null) with itemContent to GamesCurrentWeekItem
 * at a fixed 120 by 154 dp.
 */
package calendar.carousel

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quavilor.QuaviLor
import games.GamesItem

class CarouselItemContent(
    @JvmField val items: List<GamesItem>,
    @JvmField val matches: List<QuaviLor>?,
    @JvmField val contentFlags: Int,
    @JvmField val itemContent: (GamesItem) -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index]
        // A null matches list, or no match for this game, yields null for the match argument.
        val matchesForGame = matches?.filter { it.gameId == item.gameId }
        GamesCurrentWeekItem(item, Modifier.width(120.dp).height(154.dp), matchesForGame?.getOrNull(0), itemContent)
    }
}
