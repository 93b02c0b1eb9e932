/*
 * Small callable objects, each bound to one reaction key, that a bottom sheet's buttons can use
 * directly as a () -> Unit.
 */
package reactions3

import androidx.compose.material.ModalBottomSheetState
import com.weldaria.maker.common.components.reactions.ReactionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Records one reaction for the entity and closes the sheet, as ChampionReactionAction does for "champions".
open class ReactionClick(
    private val viewModel: ReactionsViewModel,
    private val entityId: String,
    private val reaction: String,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // The reaction call is made before the launch and does not wait for the sheet animation.
        viewModel.clickReaction(entityId, reaction)
        // hide() suspends, so it is launched in the given scope and invoke returns at once.
        scope.launch { sheetState.hide() }
    }
}

/**
 * The subclasses only fix the reaction key: "celebration", "sad" or "surprise".
 */
class CelebrationReactionClick(viewModel: ReactionsViewModel, entityId: String, scope: CoroutineScope, sheetState: ModalBottomSheetState) :
    ReactionClick(viewModel, entityId, "celebration", scope, sheetState)

class SadReactionClick(viewModel: ReactionsViewModel, entityId: String, scope: CoroutineScope, sheetState: ModalBottomSheetState) :
    ReactionClick(viewModel, entityId, "sad", scope, sheetState)

class SurpriseReactionClick(viewModel: ReactionsViewModel, entityId: String, scope: CoroutineScope, sheetState: ModalBottomSheetState) :
    ReactionClick(viewModel, entityId, "surprise", scope, sheetState)
