/*
 * Callable taking a team id and a name that opens the team page, using a source derived from the
 * preset's origin.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToTeam
import app.page.Module
import config.ConnectionMode

/** Opens the page of the clicked team, using the preset's connection mode. */
class TeamNavigationLambda(
    val navController: NavController?,
    val state: Module
) : (String, String) -> Unit {
    override fun invoke(teamId: String, teamName: String) {
        val connectionMode =
            state.preset.origin?.let {
                when (it) {
                    // CLIENT and MIXED origins both navigate as CLIENT and MASTER as MASTER, while
                    // anything else yields null.
                    ConnectionMode.CLIENT, ConnectionMode.MIXED -> ConnectionMode.CLIENT.type
                    ConnectionMode.MASTER -> ConnectionMode.MASTER.type
                    else -> null
                }
            }
        // Navigation runs only when both a source and a controller exist.
        connectionMode?.let { source -> navController?.navigateToTeam(source, teamId, state.preset.competition.orEmpty()) }
    }
}
