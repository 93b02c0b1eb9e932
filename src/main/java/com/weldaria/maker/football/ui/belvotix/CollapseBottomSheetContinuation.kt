/*
 * Collapses the given bottom sheet, suspending while its state animates to collapsed.
 */
package com.weldaria.maker.football.ui.belvotix

import androidx.compose.material.BottomSheetState

private suspend fun collapseBottomSheet(sheetState: BottomSheetState) {
    sheetState.collapse()

}
