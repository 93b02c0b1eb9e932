/*
 * Renders the consents screen for one back-stack entry, wiring its confirm and terms callbacks to
 * navigation actions built from the constructor values. The entry argument is never read, and a
 * new LoginGateAction and OpenUrlAction are built on each composition.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.notify.PushLinkHandler
import com.weldaria.maker.core.ui.profile.ConsentsAllScreen
import com.lfp.rac.R

class ConsentsEntryContent(
    private val scaffoldState: ScaffoldState,
    private val showConsents: Boolean,
    private val isFirstLaunch: Boolean,
    private val viewModel: PushLinkHandler,
    private val navController: NavController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // This resolved string becomes OpenUrlAction's route, which that action passes on as the
        // page title; the address to open arrives later as the call argument.
        val url = stringResource(id = R.string.legal_conditions)
        val context = LocalContext.current

        // isFirstLaunch becomes the gate's checkPermission flag, and showConsents is passed
        // through as navigateWhenEmpty.
        ConsentsAllScreen(
            scaffoldState = scaffoldState,
            onClickConfirm = LoginGateAction(
                checkPermission = isFirstLaunch,
                permissions = viewModel,
                context = context,
                navController = navController
            ),
            onClickTermConditions = OpenUrlAction(
                navController = navController,
                route = url
            ),
            navigateWhenEmpty = showConsents
        )
    }
}
