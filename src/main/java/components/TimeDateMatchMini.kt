/*
 * Picks a compact match-time view from a game's status code. The first of four checks on that code
 * that passes decides whether a pre-match, live, post-match or error display is drawn, each inside
 * a Box aligned to the top start with the caller's modifier. The when has no else branch, so a
 * code that passes none of the checks draws nothing.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.games.DisplayLiveMatchMini
import app.ui.games.DisplayPostMatchMini
import app.ui.games.DisplayPreMatchMini
import app.ui.games.DisplayErrorMatch
import com.google.android.gms.internal.ads.cl0
import games.GamesItem
@Composable
fun TimeDateMatchMini(modifier: Modifier, gamesItem: GamesItem) {
    val matchInfo = gamesItem.status

    when {
        cl0.h(matchInfo.code) -> {
            Box(modifier, contentAlignment = Alignment.TopStart) {
                DisplayPreMatchMini(gamesItem)
            }
        }
        cl0.e(matchInfo.code) -> {
            // The live view shows the status short name as its label.
            val text = matchInfo.shortName

            Box(modifier, contentAlignment = Alignment.TopStart) {
                // An empty text is replaced by matchInfo.name before it reaches
                // DisplayLiveMatchMini.
                DisplayLiveMatchMini(gamesItem, text.ifEmpty { matchInfo.name })
            }
        }
        cl0.g(matchInfo.code) -> {
            Box(modifier, contentAlignment = Alignment.TopStart) {
                DisplayPostMatchMini(gamesItem)
            }
        }
        cl0.d(matchInfo.code) -> {
            Box(modifier, contentAlignment = Alignment.TopStart) {
                DisplayErrorMatch(gamesItem)
            }
        }
    }
}
