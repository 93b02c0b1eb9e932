/*
 * A no-argument callback that hides a modal bottom sheet; each call launches the suspending hide()
 * in the supplied coroutine scope.
 */
package com.weldaria.maker.core.ui.more

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideBottomSheetAction(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            sheetState.hide()
        }
    }
}
