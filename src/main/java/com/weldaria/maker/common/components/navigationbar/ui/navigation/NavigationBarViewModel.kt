/*
 * Holds the navigation bar state that GetNavBarConfigCoroutine reads and writes, plus the supplied
 * more items list that it fills.
 */
package com.weldaria.maker.common.components.navigationbar.ui.navigation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.navigation4.GetNavigationUseCase
import app.navigation7.NavBarScreenItem
import app.repositories.ErrorResult
import app.result.Result
import app.menu.MoreItem

class NavigationBarViewModel(
    val moreItems: MutableList<MoreItem>,
    val getNavigationUseCase: GetNavigationUseCase
) : ViewModel() {

    val navBarState = mutableStateOf(UiState())

    data class UiState(
        val loading: Boolean = false,
        val config: Result<ErrorResult, List<NavBarScreenItem>> = Result.Success(data = null)
    )

}
