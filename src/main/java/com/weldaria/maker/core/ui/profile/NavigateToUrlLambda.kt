/*
 * Wraps a NavController and route as a function value that opens a given URL through
 * navigateToWebLink.
 */
package com.weldaria.maker.core.ui.profile

import androidx.navigation.NavController
import app.navigation.navigateToWebLink

class NavigateToUrlLambda(
    private val controller: NavController,
    private val route: String
) : (String) -> Unit {

    override fun invoke(urlLegalPages: String) {
        controller.navigateToWebLink(urlLegalPages, route, false)
    }
}
