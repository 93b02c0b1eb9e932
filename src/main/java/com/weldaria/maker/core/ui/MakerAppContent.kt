package com.weldaria.maker.core.ui

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import app.config2.Config
import app.deeplink.DeepLink
import app.navigation.CreateInitNavigation
import app.notify.PushLinkHandler

/**
 * Bundles every input CreateInitNavigation needs, so the app shell can be started as one
 * composable call.
 */
class MakerAppContent(
    val telemetry: AnalyticsTracker,
    val marketingCloud: PushLinkHandler,
    val scaffoldState: ScaffoldState,
    val showBottomBar: Boolean,
    val showTopBar: Boolean,
    val isLoggedIn: Boolean?,
    val showDrawer: Boolean,
    val hasTokenUrl: Boolean,
    val config: Config,
    val navController: NavHostController,
    val deepLink: DeepLink?,
    val onContentClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match CreateInitNavigation's
        // parameter order.
        CreateInitNavigation(
            telemetry,
            marketingCloud,
            scaffoldState,
            showBottomBar,
            showTopBar,
            isLoggedIn,
            showDrawer,
            hasTokenUrl,
            config,
            navController,
            deepLink,
            onContentClick
        )
    }
}
