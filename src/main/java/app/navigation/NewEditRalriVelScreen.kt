/*
 * Reads the new-or-edit flag and the id from the back stack entry, logs an analytics event once,
 * then shows the editor drawer.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import com.weldaria.maker.ui.ralrivel.ui.NewEditRalriVelDrawer

@Composable
fun NewEditRalriVelScreen(entry: NavBackStackEntry, navController: NavHostController, scaffoldState: ScaffoldState, telemetry: AnalyticsTracker) {
    // A missing argument bundle or key gives false, so the edit variant is shown.
    val isNew = entry.arguments?.getBoolean("isNewRalriVel") ?: false
    // With no id argument, an empty string is passed to the drawer.
    val id = entry.arguments?.getString("idRalriVel") ?: ""
    // Keying on Unit runs the tracking once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        NewEditRalriVelEffect(telemetry = telemetry, isNew = isNew)()
    }
    NewEditRalriVelDrawer(navController = navController, scaffoldState = scaffoldState, isNew = isNew, idRalriVel = id, onBack = NewEditPassBackAction(navController), telemetry = telemetry)
}
