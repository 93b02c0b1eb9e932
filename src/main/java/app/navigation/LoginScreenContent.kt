/*
 * Builds the login route's screen by reading a delete-account flag from the back stack entry and
 * handing it to LoginScreen, together with fixed on-boarding and pop settings and back-stack
 * callbacks that share one NavHostController.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import com.weldaria.maker.core.ui.login.LoginScreen

/**
 * Content of the login screen route.
 * Handles navigation actions for login success and close.
 */
class LoginScreenContent(
    private val scaffoldState: ScaffoldState,
    private val viewModel: AnalyticsTracker,
    private val navController: NavHostController
) {
    /**
     * Fixed at false and passed to LoginScreen as popOnBack.
     */
    private val showTopBar: Boolean = false
    private val isConditional: Boolean = true

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // A null arguments bundle or a missing key both give false, so a forced reload happens
        // only when the route carries isDeleteAccount as true.
        val isDeleteAccountFlow = backStackEntry.arguments?.getBoolean("isDeleteAccount") ?: false

        LoginScreen(
            scaffoldState = scaffoldState,
            telemetry = viewModel,
            navController = navController,
            onLoggedInBack = PopBackAction(navController),
            onNavigateToOnBoarding = ConditionalNavigation(isConditional, navController),
            onBack = { navController.popBackStack() },
            popOnBack = showTopBar,
            forceReload = isDeleteAccountFlow
        )
    }
}
