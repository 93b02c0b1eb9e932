/*
 * Callable click handler: invoking it sends a reaction for the entity to the view model, then
 * hides the bottom sheet.
 */
package reactions3

import androidx.compose.material.ModalBottomSheetState
import com.weldaria.maker.common.components.reactions.ReactionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Records the "champions" reaction for the entity and closes the sheet.
class ChampionReactionAction(
    private val viewModel: ReactionsViewModel,
    private val entityId: String,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        viewModel.clickReaction(entityId, "champions")
        // hide() is a suspend call, so it is launched in the caller's scope.
        scope.launch { sheetState.hide() }
    }
}
