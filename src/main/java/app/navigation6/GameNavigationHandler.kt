/*
 * Opens a social network's URL as a web link, titled with the network's name, and does nothing
 * when navController is null.
 */
package app.navigation6

import androidx.navigation.NavController
import app.model.SocialNetwork
import app.navigation.navigateToWebLink

class GameNavigationHandler(
    private val navController: NavController?
) : Function1<SocialNetwork, Unit> {
    
    override fun invoke(socialNetwork: SocialNetwork) {
        navController?.navigateToWebLink(socialNetwork.url, socialNetwork.name, false)
    }
}
