/*
 * Hosts the player detail screen, passing telemetry through; back press pops the stack with
 * PlayerDetailBackAction.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import com.weldaria.maker.football.ui.detail.PlayerDetailScreen

@Composable
fun PlayerDetailDestination(telemetry: AnalyticsTracker, navController: NavHostController) {
    PlayerDetailScreen(telemetry = telemetry, onBackPressed = PlayerDetailBackAction(navController = navController))
}
