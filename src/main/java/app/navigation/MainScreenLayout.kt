/*
 * Builds the main scaffold and fills its content slot with the main navigation graph. The same
 * NavHostController, ScaffoldState and Config reach both MainAppScaffold and, through
 * MainScreenContent, the graph inside it, so both act on one back stack.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import app.config2.Config
import app.deeplink.DeepLink
import app.notify.PushLinkHandler
import com.weldaria.maker.core.ui.MainAppScaffold

class MainScreenLayout(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val config: Config,
    private val showBottomBar: Boolean,
    private val uiState: DeepLink?,
    private val viewModel: AnalyticsTracker,
    private val onboardingModel: PushLinkHandler,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // showBottomBar is passed as sendAttConsent, and the nullable DeepLink goes through
        // unchanged as deepLink.
        MainAppScaffold(
            navController = navController,
            scaffoldState = scaffoldState,
            config = config,
            sendAttConsent = showBottomBar,
            deepLink = uiState,
            content = { MainScreenContent(
                viewModel = viewModel,
                scaffoldState = scaffoldState,
                navController = navController,
                config = config,
                onboardingModel = onboardingModel,
                onClick = onClick
            )() }
        )
    }
}
