/*
 * Scrolls a lazy list with animation to the row of the selected team. The work is launched in the
 * coroutineScope given to the constructor rather than in the effect's own scope.
 */
package favteam

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.squad.Team
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToSelectedTeamEffect(
    private val coroutineScope: CoroutineScope,
    private val teams: List<Team>,
    private val listState: LazyListState,
    private val selectedTeam: MutableState<String?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        // launch returns at once, so invoke finishes before the scroll is done.
        coroutineScope.launch {
            // The last team whose id matches the selection is the one scrolled to
            var selectedTeamIndex = -1
            teams.forEachIndexed { index, team ->
                if (team.id == selectedTeam?.value) {
                    selectedTeamIndex = index
                }
            }

            // The index stays -1 when the holder is null, its value is null or no team id matches,
            // and the list does not move.
            if (selectedTeamIndex != -1) {
                listState.animateScrollToItem(selectedTeamIndex)
            }
        }
    }
}
