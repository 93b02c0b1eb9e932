/*
 * Loads the navigation bar configuration into NavigationBarViewModel's state. It first replaces
 * the whole state with a loading one. It then stores the use case result and copies each screen
 * item's more items into the view model's list.
 */
package com.weldaria.maker.common.components.navigationbar.ui.navigation

import app.result.Result

class GetNavBarConfigCoroutine(val navigationBarViewModel: NavigationBarViewModel) {
    suspend operator fun invoke() {
        navigationBarViewModel.navBarState.value =
            NavigationBarViewModel.UiState(loading = true)
        val config = navigationBarViewModel.getNavigationUseCase.invoke()
        navigationBarViewModel.navBarState.value =
            navigationBarViewModel.navBarState.value.copy(loading = false, config = config)
        // A failure leaves the stored config as it is and adds nothing to the list.
        when (val value = navigationBarViewModel.navBarState.value.config) {
            is Result.Failure -> {
                // Errors are ignored here.
            }
            is Result.Success -> {
                // Null data, or items without more items, add nothing. New entries are appended to
                // whatever the list already holds.
                value.data?.forEach { navBarScreenItem ->
                    navBarScreenItem.navBarItem.moreItems?.let { moreItems ->
                        navigationBarViewModel.moreItems.addAll(moreItems)
                    }
                }
            }
        }
    }
}
