/*
 * Shows the login destination and maps its callbacks to navigation. Leaving while logged out goes
 * to onboarding, back while logged in pops the stack, and plain back chooses between the
 * notifications step and main. enableCheck is passed on as popOnBack.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import app.notify.PushLinkHandler
import com.weldaria.maker.core.ui.login.LoginScreen

class LoginScreenRoute(
    val scaffoldState: ScaffoldState,
    val viewModel: AnalyticsTracker,
    val navController: NavHostController,
    val enableCheck: Boolean,
    val showBack: Boolean,
    val permissions: PushLinkHandler
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Read during composition because the onBack lambda runs later, outside a composable
        // scope, where LocalContext cannot be read.
        val context = LocalContext.current
        LoginScreen(
            scaffoldState = scaffoldState,
            telemetry = viewModel,
            navController = navController,
            onNavigateToOnBoarding = NavigateToOnBoardingAction(navController),
            onLoggedOutBack = NavigateToOnBoardingAction(navController),
            onBack = {
                if (showBack) {
                    // Goes to the notifications step only when showBack is true and notifications
                    // are enabled; every other case ends on main.
                    if (PushLinkHandler.isNotificationEnabled(context)) navController.navigateToNotifications()
                    else navController.navigateToMain()
                } else navController.navigateToMain()
            },

            onLoggedInBack = { navController.popBackStack() },
            popOnBack = enableCheck
        )
    }
}
