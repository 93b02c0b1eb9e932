/*
 * Composes the login screen for a back-stack entry and builds its navigation callbacks from one
 * NavController. Going back pops one entry through LoginPopBackAction. Reaching main goes through
 * NotificationsNavigateAction, and the sports route through PermissionNavigateAction with
 * isRegistered as its flag.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import com.weldaria.maker.core.ui.login.LoginScreen

/**
 * The entry argument is not read; each composition builds new action objects from these five
 * fields.
 */
class LoginScreenEntryContent(
    private val scaffoldState: ScaffoldState,
    private val loginState: AnalyticsTracker,
    private val navController: NavController,
    private val isLoading: Boolean,
    private val isRegistered: Boolean
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        LoginScreen(
            scaffoldState = scaffoldState,
            onNavigateForgotPassword = loginState,
            onNavigateRegister = navController,
            onNavigateMain = NotificationsNavigateAction(navController = navController),
            onNavigateToSports = PermissionNavigateAction(
                flag = isRegistered,
                navController = navController
            ),
            onPopBackStack = LoginPopBackAction(navController),
            isLoading = isLoading
        )
    }
}
