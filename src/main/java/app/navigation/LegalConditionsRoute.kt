/*
 * Route that shows the privacy policy screen with back navigation turned off and goes to the
 * consents flow on confirm.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldaria.maker.core.ui.profile.PrivacyPolicyScreen

internal class LegalConditionsRoute(
    private val scaffoldState: ScaffoldState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // canGoBack is fixed to false; confirm goes through NavigateToTermsAction, which calls
        // navigateToConsentsAll on the same controller.
        PrivacyPolicyScreen(
            scaffoldState = scaffoldState,
            canGoBack = false,
            navController = navController,
            onClickConfirm = NavigateToTermsAction(navController)
        )
    }
}
