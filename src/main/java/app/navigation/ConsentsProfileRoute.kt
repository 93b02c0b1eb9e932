/*
 * Composable route body that reads two boolean flags from the back stack entry, starts a one-time
 * analytics effect, then shows the consents profile screen. All of its navigation callbacks are
 * built from the same controller.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import app.consents.ui.ConsentsProfileScreen

internal class ConsentsProfileRoute(
    private val scaffoldState: ScaffoldState,
    private val screenState: AnalyticsTracker,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Null arguments fall back to false, so the dialog stays hidden; isFirstApp also picks the
        // target of the home click below.
        val isFirstApp = entry.arguments?.getBoolean("isFirstApp") ?: false
        val adIdChangedEnabled = entry.arguments?.getBoolean("adIdChangedEnabled") ?: false

        // Keyed on Unit, so the effect runs once when the route enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { ProfileConsentsEffect(screenState)() }

        // isFirstApp fills the enableNewNavigationMoreMenu slot of NavigateMoreOrHomeAction, so
        // true leads to navigateToMain and false to the "more" route.
        ConsentsProfileScreen(
            scaffoldState = scaffoldState,
            showDialog = isFirstApp,
            scaffoldVisible = adIdChangedEnabled,
            onBack = ConsentsBackAction(navController),
            onClickToHome = NavigateMoreOrHomeAction(
                isFirstApp,
                navController
            ),
            onClickToEditProfile = NavigateWithTrueAction(navController),
        )
    }
}
