/*
 * Toggles the reactions bottom sheet, hiding it when visible and showing it otherwise. A user who
 * must log in first leaves it unchanged.
 */
package com.weldaria.maker.common.components.reactions

import androidx.compose.material.ModalBottomSheetState

class ReactionsBarSheetCoroutine (
    private val viewModel: ReactionsViewModel,
    private val sheetState: ModalBottomSheetState
) {

    suspend operator fun invoke() {
        if (viewModel.isNeededUserLogin()) {
            return
        }
        if (sheetState.isVisible) {
            sheetState.hide()
        } else {
            sheetState.show()
        }

    }
}
