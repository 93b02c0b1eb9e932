/*
 * Click handler that opens one social network's URL through the navigation openUrl helper.
 */
package com.weldaria.maker.core.ui.more

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.navigation.openUrl
import app.model.SocialNetwork

internal class OpenLinkAction(
    private val item: SocialNetwork,
    private val navController: NavController,
    private val uriHandler: UriHandler,
) : () -> Unit {
    override fun invoke() {
        // An empty URL makes the click do nothing, so entries without a link stay inert.
        if (item.url.isNotEmpty()) {
            navController.openUrl(
                uriHandler = uriHandler,
                url = item.url,
            )
        }
    }
}
