package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.notify.PushLinkHandler
import com.weldaria.maker.core.ui.onboarding.notifications.NotificationsScreen
import com.lfp.rac.R

class NotificationsMoreRoute(
    val permissions: PushLinkHandler,
    val scaffoldState: ScaffoldState,
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Back navigates to the more screen instead of popping. Errors show in the snackbar, the settings are not refreshed, and
        // navigateToMainScreen does nothing here.
        NotificationsScreen(
            title = stringResource(R.string.notifications),
            onBack = NavigateToMoreAltAction(navController),
            navigateToMainScreen = EmptyAction2,
            showErrorSnackbar = true,
            marketingCloud = permissions,
            refreshNotifications = false,
            scaffoldState = scaffoldState
        )
    }
}
