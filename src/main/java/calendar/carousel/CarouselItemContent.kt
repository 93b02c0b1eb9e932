package calendar.carousel

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quavilor.QuaviLor
import games.GamesItem

class CarouselItemContent(
    @JvmField val items: List<GamesItem>,
    @JvmField val matches: List<QuaviLor>?,
    @JvmField val contentFlags: Int,
    @JvmField val itemContent: (GamesItem) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // Bits 14 describe lazyItemScope; if the caller left them unset, record 4 for changed or 2
        // for same.
        if ((changed and 14) == 0) {
            changed = changed or if (composer.changed(lazyItemScope)) 4 else 2
        }
        // Bits 112 do the same for index, recording 0x20 for changed or 0x10 for same.
        if ((changed and 112) == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // 146 means both parameters are known unchanged, so the whole item is skipped only when
        // the composer also allows skipping.
        if ((changed and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-632812321, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
        }
        val item = items[index]
        // A null matches list stays null. Otherwise only the first match for this game is used, or
        // null if none exists.
        val matchesForGame = matches?.filter { it.gameId == item.gameId }
        GamesCurrentWeekItem(item, Modifier.width(120.dp).height(154.dp), matchesForGame?.getOrNull(0), itemContent, composer, ((contentFlags shl 3) and 0x1C00) or 0x38, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
