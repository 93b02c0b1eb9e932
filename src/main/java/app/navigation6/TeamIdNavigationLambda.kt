/*
 * Callable that opens a team page for an id, deriving the source from the preset's origin.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToTeam
import app.page.Module
import config.ConnectionMode

/** Opens the page of the team with the given id, using the preset's connection mode. */
class TeamIdNavigationLambda(val navController: NavController?, val state: Module) : (String) -> Unit {
    override fun invoke(teamId: String) {
        val connectionMode =
            state.preset.origin?.let {
                when (it) {
                    // MIXED is sent as CLIENT, and other unlisted or null origins give no source.
                    ConnectionMode.CLIENT, ConnectionMode.MIXED -> ConnectionMode.CLIENT.type
                    ConnectionMode.MASTER -> ConnectionMode.MASTER.type
                    else -> null
                }
            }
        // No source means no navigation, and a null competition is passed as empty.
        connectionMode?.let { source -> navController?.navigateToTeam(source, teamId, state.preset.competition.orEmpty()) }
    }
}
