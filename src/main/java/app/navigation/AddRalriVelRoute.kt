/*
 * Registers the RalriVel destination. When the route is shown, it logs a "ralriVel" pass request
 * once. It then renders RalriVelScreen, with back, new and edit callbacks built from the nav
 * controller. The same tracker is also handed to the screen as its telemetry.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.analytics.AnalyticsTracker
import tracking.PassRequest
import app.navigation3.NavRoute
import com.weldaria.maker.ui.ralrivel.ui.RalriVelScreen

fun NavGraphBuilder.addRalriVel(
    scaffoldState: ScaffoldState,
    navController: NavHostController,
    viewModel: AnalyticsTracker
) {
    composable(route = NavRoute.RalriVelRoute.route) {
        val viewModel = viewModel.also {
            // Keyed on Unit, this effect runs when the destination enters composition, not on
            // every recomposition. Entering the route again logs the event again.
            LaunchedEffect(Unit) {
                viewModel.trackEvent(PassRequest("ralriVel"), null)
            }
        }
        RalriVelScreen(
            navController = navController,
            scaffoldState = scaffoldState,
            onBack = PopBackStackFromVideoAction(navController),
            onClickNewRalriVel = ShowPopupNavAction(navController),
            onClickEditRalriVel = OpenRalriVelAction(navController),
            telemetry = viewModel
        )
    }
}
