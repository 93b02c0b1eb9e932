/*
 * Shows one magazine row for a page module. The function starts the row's load in the view model
 * and draws the row state that the model holds for the module's preset. Header actions and
 * magazine taps go to the caller's callbacks.
 */
package eltelix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.page.Module
import app.page.PageRef
import com.google.android.gms.internal.ads.h_2
import com.weldaria.maker.ui.digitalmagazine.ui.DigitalMagazineViewModel
import com.weldaria.maker.ui.digitalmagazine.ui.GetRowMagazinesCoroutine
import kotlinx.coroutines.launch
import magazine.Magazine

/**
 * The magazine row module: loads the row of the module's preset once and draws what is stored
 * under that preset's key.
 */
@Composable
fun RowDigitalMagazineScreen(
    model: DigitalMagazineViewModel = hiltViewModel(),
    module: Module,
    onOpenPageRef: (PageRef) -> Unit,
    onMagazineClick: (Magazine) -> Unit,
) {
    // LaunchedEffect(Unit) runs once while the composable stays in composition. Launching in
    // viewModelScope lets the load outlive this composable, so leaving the screen does not cancel
    // it.
    LaunchedEffect(Unit) {
        model.viewModelScope.launch { GetRowMagazinesCoroutine(model, module.preset)() }
    }
    // The state is looked up with h_2.f applied to the same preset that was passed to the loader.
    // A header action with a null PageRef is ignored.
    RowDigitalMagazineDrawer(
        uiState = model.rowStates[h_2.f(module.preset)],
        moduleHeaderModel = module.moduleHeaderModel,
        onHeaderAction = { pageRef -> pageRef?.let(onOpenPageRef) },
        onMagazineClick = onMagazineClick,
    )
}
