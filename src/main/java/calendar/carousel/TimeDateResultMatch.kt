/*
 * Picks a layout from the game's status code. The cl0 checks run in order, and the first that
 * passes selects a header-and-footer pair or the error view.
 */
package calendar.carousel

import androidx.compose.runtime.Composable
import com.google.android.gms.internal.ads.cl0
import games.GamesItem

@Composable
fun TimeDateResultMatch(gamesItem: GamesItem) {
    when {
        cl0.h(gamesItem.status.code) -> DisplayTimeDateResultMatch(
            { DisplayPreMatchHeader(gamesItem) },
            { DisplayPreMatchFooter(gamesItem) }
        )
        cl0.e(gamesItem.status.code) -> DisplayTimeDateResultMatch(
            { DisplayLiveMatchHeader(gamesItem) },
            { DisplayLiveMatchFooter(gamesItem.status.shortName.ifEmpty { gamesItem.status.name }) }
        )
        cl0.g(gamesItem.status.code) -> DisplayTimeDateResultMatch(
            { DisplayPostMatchHeader(gamesItem) },
            { DisplayPostMatchFooter(gamesItem) }
        )
        cl0.d(gamesItem.status.code) -> DisplayErrorMatch(gamesItem.status.name)
        // An unmatched status renders nothing.
        else -> {}
    }
}
