package com.weldaria.maker.ui.shop.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.nav.model.NavItemList
import app.repositories.ErrorResult
import shop.usecase.GetShopInfoUseCase
import app.result.Result

class GetShopInfoViewModel(
    val repository: GetShopInfoUseCase
): ViewModel() {
    /**
     * Map containing the uistates of each component. The key of the map is the [Preset.f] of the targeted component.
     */
    val states: SnapshotStateMap<String, UiState> = mutableStateMapOf()

    /**
     * By default the state is not loading and holds a Success with a null value, which the drawer
     * renders as no content.
     */
    data class UiState(
        val loading: Boolean = false,
        val shopInfo: Result<ErrorResult, NavItemList> = Result.Success(null)
    )
}
