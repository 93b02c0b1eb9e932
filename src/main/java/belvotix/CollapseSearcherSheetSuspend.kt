package belvotix

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that collapses the filters sheet of the competition players screen; collapse
 * suspends until the sheet has settled.
 */
internal fun CollapseSearcherSheetSuspend(sheetState: BottomSheetScaffoldState): suspend CoroutineScope.() -> Unit =
    { sheetState.bottomSheetState.collapse() }
