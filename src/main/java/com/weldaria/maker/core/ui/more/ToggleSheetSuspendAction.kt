package com.weldaria.maker.core.ui.more

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class ToggleSheetSuspendAction(
    private val sheetState: ModalBottomSheetState,
) {
    /**
     * Toggles the visibility of the bottom sheet.
     *
     * If the sheet is currently visible, it will be hidden. Otherwise, it will be shown.
     */
    suspend operator fun invoke() {
        // Any non-hidden state counts as visible, including half-expanded, so it hides. Each call
        // suspends until the animation ends.
        when (sheetState.isVisible) {
            true -> sheetState.hide()
            else -> sheetState.show()
        }
    }
}
