/*
 * Connects a shop module to its view model. It resolves the card variant from the module's key,
 * starts the articles load once, and hands the matching state entry to ShopDrawer. The map is read
 * during composition, so the drawer recomposes as getArticles writes its entries.
 */
package com.weldaria.maker.ui.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.f
import app.nav.model.NavItem
import app.page.Module
import app.page.PageRef
import storecard.StoreCardType
import kotlinx.coroutines.launch

@Composable
fun ShopScreen(
    homePageVisible: Boolean,
    module: Module,
    viewModel: GetShopInfoViewModel = hiltViewModel(),
    onHeaderActionClick: (PageRef) -> Unit,
    onItemShopClick: (item: NavItem) -> Unit,
) {

    // Falls back to A when variantKey is null or matches no key; remember has no key, so this is
    // computed only once.
    val variant: MutableState<StoreCardType> = remember {
        mutableStateOf(module.variantKey?.let { variantKey ->
            StoreCardType.values().firstOrNull { it.key == variantKey }
        } ?: StoreCardType.A)
    }

    LaunchedEffect(key1 = Unit) {
        // Running in viewModelScope lets the load finish even if this composable leaves
        // composition.
        viewModel.viewModelScope.launch {
            viewModel.getArticles(module.preset)
        }
    }

    ShopDrawer(
        moduleHeaderModel = module.moduleHeaderModel,
        variant = variant.value,
        uiState = viewModel.states[module.preset.f()],
        onHeaderActionClick = onHeaderActionClick,
        onItemShopClick = onItemShopClick,
    )
}
