/*
 * Click handler that passes its fixed team's id to the selection callback.
 */
package favteam

import app.squad.Team

internal class TeamClickAction(
    private val onTeamSelected: (String) -> Unit,
    private val team: Team
) : () -> Unit {
    override fun invoke() {
        val teamId = team.id
        onTeamSelected(teamId)
    }
}
