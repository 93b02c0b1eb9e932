/*
 * Connects a page module to MeltaViaViewModel. It fixes the card style from the module config,
 * asks the view model to load the squad for the module's preset, and then reads that preset's
 * entry from the view model's state map. The drawer receives that entry along with the header
 * model and click callbacks.
 */
package com.weldaria.maker.football.ui.meltavia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.internal.ads.h_2
import app.squad.CardStyle
import app.page.Module
import app.page.PageRef
import app.squad.Player as Player2
@Composable
fun MeltaViaScreen(
    isVisible: Boolean,
    module: Module,
    model: MeltaViaViewModel = hiltViewModel(),
    onPlayerClick: (Player2) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit
) {
    // Read once, so later card style changes are ignored. An unknown card design reads as A.
    val meltaViaVariant = remember {
        mutableStateOf(CardStyle.entries.find { it.getKey() == module.moduleConfig.cardDesign } ?: CardStyle.A)
    }
    // Keyed on Unit, so the load runs once per entry into composition, and a later change to
    // module.preset does not trigger a new load.
    LaunchedEffect(Unit) {
        model.getSquadInfo(module.preset)
    }
    // Null until the view model has written this key. Reading from the snapshot map recomposes the
    // screen when the entry changes.
    val state = model.states[h_2.f(module.preset)]

    MeltaViaDrawer(
        moduleHeaderModel = module.moduleHeaderModel,
        meltaViaVariant = meltaViaVariant.value,
        state = state,
        onPlayerClick = onPlayerClick,
        onHeaderActionClick = onHeaderActionClick
    )
}
