package com.weldaria.maker.core.ui

import androidx.navigation.NavHostController
import app.navigation.navigateToNavBarItem
import app.navigation7.NavBarScreenItem

/**
 * This class implements the `() -> Unit` function type.
 * It provides navigation when the selected fab item is clicked.
 *
 * @constructor Returns the handler for Fab item click navigation.
 *
 * @param navController The [NavHostController] used for navigation actions.
 * @param navBarItem The [NavBarScreenItem] to use in navigation actions.
 */
class NavBarItemNavigator(
  private val navController: NavHostController,
  private val navBarItem: NavBarScreenItem,
) : () -> Unit {
  /**
   * Navigates to the item captured at construction, i.e. the item selected when the button was
   * composed.
   */
  override fun invoke() {
    navController.navigateToNavBarItem(navBarItem)
  }
}
