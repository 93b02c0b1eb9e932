/*
 * Renders one match of a lazy list by index. It takes the match from matches, looks up its
 * winnerPlayer in the view model's momState when that holds a successful result, and passes the
 * match, that player and onClick to ShowGame. The lookup reads momState.value, so the player shown
 * follows whatever that state holds at composition time.
 */
package app.matchlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import variants.CalendarCompetitionVariant
import com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches.CalendarCompetitionMatchesViewModel
import com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches.ShowGame
import games.GamesItem
import app.result.Result

class CalendarMatchItems(
    val matches: List<GamesItem>,
    val viewModel: CalendarCompetitionMatchesViewModel,
    val state: CalendarCompetitionVariant,
    val onClick: (GamesItem) -> Unit,
    // Compose change flags of the enclosing call
    val changed: Int
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val match = matches[index]
        val momResult = viewModel.momState.value.data
        // Only a Result.Success is searched, by matching gameId; any other result, or null data,
        // leaves momState null.
        val momState = if (momResult is Result.Success) momResult.data?.filter { it.gameId == match.gameId } else null
        // If several entries share the gameId, only the first one's winnerPlayer is used; an empty
        // or null list gives null.
        val mom = if (momState.orEmpty().isNotEmpty()) momState?.get(0)?.winnerPlayer else null

        ShowGame(
            calendarCompetitionVariant = state,
            matchWeek = match,
            player = mom,
            onMatchClick = onClick
        )
    }
}
