package com.weldaria.maker.core.ui

import androidx.navigation.NavHostController
import app.navigation.navigateToNavBarItem
import app.navigation7.NavBarScreenItem

/**
 * This class implements the `(NavBarScreenItem) -> Unit` function type.
 * It provides navigation and view model state change when a NavBar item is clicked.
 *
 * @constructor Returns the handler for Nav Bar item click navigation.
 *
 * @param navController The [NavHostController] used for navigation actions.
 * @param viewModel The [MakerAppScaffoldViewModel] used to update view model state.
 */
class NavBarItemClickHandler(
    private val navController: NavHostController,
    private val viewModel: MakerAppScaffoldViewModel,
) : (NavBarScreenItem) -> Unit {
    /**
     * Every nav bar click sets limitAddTrackFlow to true after navigating, whichever item was
     * clicked.
     */
    override fun invoke(navBarScreenItem: NavBarScreenItem) {
        navController.navigateToNavBarItem(navBarScreenItem)
        //Side effect to change Tracking State
        viewModel.limitAddTrackFlow.value = true
    }
}
