/*
 * Navigates to the GarroZa route for a selected team. The team id and the URL-encoded team name
 * become path segments, and a source query parameter is derived from the preset origin.
 */
package app.navigation6

import android.net.Uri
import androidx.navigation.NavController
import app.navigation3.NavRoute
import app.page.Module
import config.ConnectionMode

class TeamSwitchNavigationHandler(
    private val navController: NavController?,
    private val config: Module
) : Function2<String, String, Unit> {
    
    override fun invoke(teamId: String, teamName: String) {
        // Client and mixed origins map to the client type, while master and any other origin map
        // to the master type.
        val source = when (config.preset.origin) {
            ConnectionMode.CLIENT, ConnectionMode.MIXED -> 
                ConnectionMode.CLIENT.type
            ConnectionMode.MASTER -> ConnectionMode.MASTER.type
            else -> ConnectionMode.MASTER.type
        }
        // Encoding the name keeps spaces or slashes from breaking the path, e.g. "A B" becomes
        // "A%20B". The team id is inserted without encoding.
        navController?.navigate(
            "${NavRoute.GarroZaRoute.route}/$teamId/${Uri.encode(teamName)}/?source=$source"
        )
    }
}
