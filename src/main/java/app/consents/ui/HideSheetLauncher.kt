/*
 * A callable that hides the modal bottom sheet in a coroutine from the supplied scope, without
 * suspending callers.
 */
package app.consents.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetLauncher(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
): () -> Unit
{
    override fun invoke() {
        scope.launch { sheetState.hide() }
    }
}
