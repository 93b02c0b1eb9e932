/*
 * Acts as a plain callback: each call sets the view model's loading flag to the opposite of
 * isLoading(), then launches CollapseSearcherSheetSuspend on the sheet state within the given
 * scope.
 */
package belvotix

import androidx.compose.material.BottomSheetScaffoldState
import com.weldaria.maker.football.ui.belvotix.BelvoTixViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ToggleFiltersAction(
    private val sheetState: BottomSheetScaffoldState,
    private val viewModel: BelvoTixViewModel,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        viewModel.loading.value = !viewModel.isLoading()
        scope.launch(block = CollapseSearcherSheetSuspend(sheetState))
    }
}
