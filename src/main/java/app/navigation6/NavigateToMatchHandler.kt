/*
 * Opens a magazine as a web link, using its subtitle as the URL and its title as the title. It
 * behaves like ActionNavigationHandler but returns Unit.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToWebLink
import magazine.Magazine

class NavigateToMatchHandler(
    private val navController: NavController?
) : Function1<Magazine, Unit> {
    
    override fun invoke(magazine: Magazine) {
        navController?.navigateToWebLink(
            url = magazine.subtitle,
            title = magazine.title,
            false
        )
    }
}
