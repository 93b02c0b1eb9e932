/*
 * Root composable that sets up the navigation controller and scaffold state, then renders the main
 * layout inside the nav bar colour provider.
 */
package app.navigation

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.analytics.AnalyticsTracker
import app.config2.Config
import app.deeplink.DeepLink
import app.notify.PushLinkHandler
import app.theme.navbar.ProvideNavBarColors
import theme.LocalColorsOverrides

@Composable
fun MainScreen(config: Config, isFirstLaunch: Boolean, deepLink: DeepLink?, telemetry: AnalyticsTracker, marketingCloud: PushLinkHandler, startService: () -> Unit) {
    // The remembered controller and scaffold state last across recompositions, so back stack and
    // snackbar state are kept.
    val navController = rememberNavController()
    val scaffoldState = rememberScaffoldState()
    // Colour overrides are read here, before ProvideNavBarColors wraps the layout.
    val colorsOverrides = LocalColorsOverrides.current
    ProvideNavBarColors(colorsOverrides) {
        // MainScreenLayout returns a composable function, and the trailing call renders it at once
        // inside the provider.
        MainScreenLayout(
            navController, scaffoldState,
            config, isFirstLaunch,
            deepLink, telemetry, marketingCloud, startService
        )()
    }
}
