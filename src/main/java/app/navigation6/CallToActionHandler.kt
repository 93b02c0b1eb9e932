/*
 * Routes a call-to-action by its source string: "page" navigates through the linked page, and
 * "url" opens the URL through the Compose UriHandler.
 */
package app.navigation6

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.model.CTA as Cta
import app.navigation.navigateFromLink
import app.navigation.openUrl

class CallToActionHandler(
    private val navController: NavController?,
    private val uriHandler: UriHandler
) : (Cta) -> Unit {

    override fun invoke(cta: Cta) {
        // Any other source value is ignored, and a null page is passed along with an empty name.
        when (cta.source) {
            "page" -> navController?.navigateFromLink(
                cta.page, cta.page?.name ?: ""
            )
            "url" -> navController?.openUrl(uriHandler, cta.url)
        }
    }
}
