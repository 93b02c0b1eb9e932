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
        // Back navigates to the more screen instead of popping. Skip is hidden by both flags, and
        // onLogin does nothing here.
        NotificationsScreen(
            title = stringResource(R.string.notifications),
            onBack = NavigateToMoreAltAction(navController),
            onLogin = EmptyAction2,
            hideSkip = true,
            permissions = permissions,
            showSkipButton = false,
            scaffoldState = scaffoldState
        )
    }
}
