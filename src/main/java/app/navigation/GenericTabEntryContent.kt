/*
 * Composes the generic tab screen for a back-stack entry, giving it the analytics tracker as
 * telemetry along with the NavController and ScaffoldState. Unlike the other entry classes here,
 * it implements no function type. It can be called only through its operator invoke, so it needs
 * wrapping wherever a (NavBackStackEntry) -> Unit value is expected.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.config2.Config
import com.weldaria.maker.core.ui.generic.GenericScreen

/**
 * Sign-in goes through SportsAllianceNavigationAction, so while isEnabled is false, tapping
 * sign-in does nothing.
 */
class GenericTabEntryContent(
    private val viewModel: AnalyticsTracker,
    private val navController: NavController,
    private val scaffoldState: ScaffoldState,
    private val onClick: () -> Unit,
    private val isEnabled: Boolean,
    private val config: Config
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // onClick is forwarded unchanged as startService. The sign-in callback is rebuilt on
        // each recomposition from isEnabled and config.
        GenericScreen(
            telemetry = viewModel,
            navController = navController,
            scaffoldState = scaffoldState,
            onLoginClick = SportsAllianceNavigationAction(
                showNavigation = isEnabled,
                config = config,
                navController = navController
            ),
            startService = onClick
        )
    }
}
