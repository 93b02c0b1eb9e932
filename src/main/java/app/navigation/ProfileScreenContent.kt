/*
 * Composes the profile route by starting a one-off analytics effect and then rendering the profile
 * body inside a color-scheme provider. The tracker, scaffold state, controller and bottom-bar flag
 * are fixed when the object is built, and each composition reuses them.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import profile.colors.ColorSchemeLocal
import theme.LocalColorsOverrides

/**
 * Profile screen content that handles analytics effects.
 * Used as the composable lambda for the profile route.
 */
class ProfileScreenContent(
    private val viewModel: AnalyticsTracker,
    private val scaffoldState: ScaffoldState,
    private val navController: NavHostController,
    private val showBottomBar: Boolean
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // A Unit key makes the effect run once each time this content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            ProfileEffect(viewModel)()
        }

        // The body is composed inside this provider, so it sees the current LocalColorsOverrides
        // value through ColorSchemeLocal.
        ColorSchemeLocal.provides(LocalColorsOverrides.current) {
            ProfileScreenBody(
                scaffoldState = scaffoldState,
                controller = navController,
                enabled = showBottomBar
            )
        }
    }
}
