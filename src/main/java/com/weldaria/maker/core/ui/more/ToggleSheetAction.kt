/*
 * Turns the suspending sheet toggle into a plain callback by launching it on the supplied scope,
 * so it can serve as a click handler.
 */
package com.weldaria.maker.core.ui.more

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ToggleSheetAction(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ToggleSheetSuspendAction(sheetState).invoke()
        }
    }
}
