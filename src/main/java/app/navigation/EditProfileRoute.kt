/*
 * Shows the edit-profile destination. When the entry enters composition it reports a launch event
 * through the tracker, then shows the edit screen with the shared scaffold state. Back pops the
 * stack, and logout goes to the more screen.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import app.profile.editprofile.EditProfileScreen

class EditProfileRoute(
    val scaffoldState: ScaffoldState,
    val navController: NavHostController,
    val viewModel: AnalyticsTracker
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Keyed on Unit, so EditProfileLaunch runs once when this entry enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit){ EditProfileLaunch(viewModel) }
        EditProfileScreen(scaffoldState = scaffoldState, onBack = PopBackStackAction(navController), onLogout = NavigateToMoreAction(navController))
    }
}
