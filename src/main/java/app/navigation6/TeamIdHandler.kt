/*
 * Opens a team screen using the first team metadata entry's source and target entity id, together
 * with the given team id.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToTeam
import app.page.MetadataCollection

class TeamIdHandler(
    private val teams: List<MetadataCollection>,
    private val navController: NavController?
) : Function1<String, Unit> {
    
    override fun invoke(teamId: String) {
        val team = teams.firstOrNull()
        // Navigation is skipped when the list is empty, when the first entry's source is empty, or
        // when teamId is empty.
        if (team != null && team.source.isNotEmpty() && teamId.isNotEmpty()) {
            navController?.navigateToTeam(team.source, teamId, team.targetEntityId)
        }
    }
}
