/*
 * Click handler that forwards any URL string, without checking it, to the openUrl helper with the
 * stored controller and handler.
 */
package com.weldaria.maker.core.ui.more

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.navigation.openUrl

internal class OpenUrlAction(
    private val navController: NavController,
    private val uriHandler: UriHandler,
) : (String) -> Unit {
    override fun invoke(url: String) {
        navController.openUrl(
            uriHandler = uriHandler,
            url = url,
        )
    }
}
