/*
 * Fills a lazy list with one latest-video drawer row and then one row per team. Clicking a team
 * row reports the team's id, stores it as the selection and clears the expanded flag.
 */
package favteam

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.squad.Team

internal class FavTeamListContent(
    private val teams: List<Team>,
    private val isGuest: Boolean,
    private val selectedTeam: MutableState<String?>,
    private val isExpanded: MutableState<Boolean>,
    private val onTeamSelected: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        item {
            LatestVideoDrawer(isGuest = isGuest)
        }
        items(teams.size) { index ->
            val team = teams[index]
            // The click lambda is remembered for each row and rebuilt only when the selection
            // holder, the expanded holder or the callback changes.
            FavTeamItem(
                team = team,
                selectedTeam = selectedTeam,
                onClick = remember(selectedTeam, isExpanded, onTeamSelected) {
                    { teamId: String ->
                        onTeamSelected(teamId)
                        // onTeamSelected runs first, so it still sees the previous selection in
                        // selectedTeam.
                        selectedTeam.value = teamId
                        isExpanded.value = false
                    }
                }
            )
        }
    }
}
