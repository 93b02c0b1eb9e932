/*
 * Draws a shop module inside a header/footer wrapper. The body shows the store list when a
 * successful result carries items, a spacer when the list is empty, and a progress bar while the
 * state says loading. A null state, or a success holding null, draws no content at all.
 */
package com.weldaria.maker.ui.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components2.ProgressBarModule
import app.nav.model.NavItem
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.ui.header.ModuleHeaderFooter
import storecard.StoreCardType
import shop.ShowList
import app.result.Result

@Composable
fun ShopDrawer(
    moduleHeaderModel: ModuleHeaderModel,
    variant: StoreCardType,
    uiState: GetShopInfoViewModel.UiState?,
    onHeaderActionClick: (PageRef) -> Unit,
    onItemShopClick: (NavItem) -> Unit,
) {

    // Starts true and is set false only on a failure result; it is remembered, so it stays false
    // for the rest of this composition.
    var showLoading by remember { mutableStateOf(true) }

    Column (
        verticalArrangement = Arrangement.Top
    ) {
        ModuleHeaderFooter(moduleHeaderModel, onHeaderActionClick, showLoading) {
            // A null state falls into the empty else branch.
            when(val shopInfo = uiState?.shopInfo) {
                is Result.Success -> shopInfo.value?.let { navItemList ->
                    if (navItemList.items.isNotEmpty()) {
                        ShowList(
                            variant = variant,
                            shopInfo = navItemList,
                            onItemShopClick,
                        )
                        // Both branches end with the same 30 dp spacer, so an empty list still
                        // keeps the bottom gap.
                        Spacer(modifier = Modifier.padding(bottom = 30.dp))
                    } else Spacer(modifier = Modifier.padding(bottom = 30.dp))
                }
                is Result.Failure -> {
                    // Changes the flag already passed to ModuleHeaderFooter above; the new value
                    // reaches it on the next recomposition.
                    showLoading = false
                }
                else -> {}
            }
            // While getArticles is pending, the state is UiState(loading = true) with the default
            // Success(null), so only this progress bar is drawn.
            if (uiState?.loading == true) {
                ProgressBarModule()
            }
        }
    }
}
