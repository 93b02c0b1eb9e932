/*
 * Route that renders the web view sign-in screen, handing it the analytics tracker, the scaffold
 * state and the controller itself. Back is handled by OnBoardingBackAction built from that same
 * controller.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import com.weldaria.maker.core.ui.sportsalliance.webview.SportsAllianceWebViewScreen

internal class SportsAllianceWebViewRoute(
    private val screenState: AnalyticsTracker,
    private val scaffoldState: ScaffoldState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The screen gets both the controller and a separate back callback.
        SportsAllianceWebViewScreen(screenState, scaffoldState, navController, onBack = OnBoardingBackAction(navController))
    }
}
