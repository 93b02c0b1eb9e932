/*
 * Hosts the sign-in screen: login runs ProfilePopBackAction, back pops one entry, and text links
 * go to UrlNavigationHandler.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import com.weldaria.maker.core.ui.sportsalliance.signin.SignInSportsAllianceScreen

@Composable
fun SignInSportsAllianceDestination(telemetry: AnalyticsTracker, scaffoldState: ScaffoldState, navController: NavHostController) {
    // The same controller backs all three callbacks, so each acts on one back stack.
    SignInSportsAllianceScreen(telemetry = telemetry, scaffoldState = scaffoldState, onClickLogIn = ProfilePopBackAction(navController), onBack = SignInBackAction(navController), onTextLinkWebView = UrlNavigationHandler(navController))
}
