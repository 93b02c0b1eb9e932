/*
 * Opens a magazine as a web link, using its subtitle as the URL and its title as the page title.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToWebLink
import magazine.Magazine

class ActionNavigationHandler(
    private val navController: NavController?
) : Function1<Magazine, Unit?> {
    
    /**
     * Yields null instead of Unit when navController is null, because the safe call
     * short-circuits.
     */
    override fun invoke(magazine: Magazine): Unit? = navController?.navigateToWebLink(
        url = magazine.subtitle,
        title = magazine.title,
        false
    )
}
