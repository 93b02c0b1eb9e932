/*
 * Shows the onboarding screen for a back-stack entry. Its back callback is a
 * NotificationsGateAction built from the PushLinkHandler, the current Context and the
 * NavController.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.notify.PushLinkHandler
import com.weldaria.maker.core.ui.onboarding.OnBoardingScreen

class OnBoardingEntryContent(
    private val onboardingModel: PushLinkHandler,
    private val navController: NavController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // LocalContext can be read only during composition, so the Context is captured here and
        // held by the action for later calls.
        val context = LocalContext.current
        OnBoardingScreen(
            onBack = NotificationsGateAction(
                permissions = onboardingModel,
                context = context,
                navController = navController
            ),
        )
    }
}
