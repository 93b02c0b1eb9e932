package com.weldaria.maker.core.ui

import actions.AppActions
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.config2.Config
import app.navigation.InitNavigation
import routing.Navigator
import viewmodel.AppViewModel

/**
 * Bundles every input InitNavigation needs, so the app shell can be started as one composable
 * call.
 */
class MakerAppContent(
    val viewModel: AppViewModel,
    val navigator: Navigator,
    val scaffoldState: ScaffoldState,
    val showBottomBar: Boolean,
    val showTopBar: Boolean,
    val isLoading: Boolean?,
    val showDrawer: Boolean,
    val showFab: Boolean,
    val actions: Config,
    val navController: NavHostController,
    val appActions: AppActions,
    val onContentClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match InitNavigation's parameter
        // order.
        InitNavigation(
            viewModel,
            navigator,
            scaffoldState,
            showBottomBar,
            showTopBar,
            isLoading,
            showDrawer,
            showFab,
            actions,
            navController,
            appActions,
            onContentClick
        )
    }
}
