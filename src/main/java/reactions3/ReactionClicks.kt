package reactions3

import androidx.compose.material.ModalBottomSheetState
import com.weldaria.maker.common.components.reactions.ReactionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Records the "celebration" reaction for the entity and closes the sheet.
class CelebrationReactionClick(
    private val viewModel: ReactionsViewModel,
    private val entityId: String,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        viewModel.clickReaction(entityId, "celebration")
        scope.launch { sheetState.hide() }
    }
}

// Records the "sad" reaction for the entity and closes the sheet.
class SadReactionClick(
    private val viewModel: ReactionsViewModel,
    private val entityId: String,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        viewModel.clickReaction(entityId, "sad")
        scope.launch { sheetState.hide() }
    }
}

// Records the "surprise" reaction for the entity and closes the sheet.
class SurpriseReactionClick(
    private val viewModel: ReactionsViewModel,
    private val entityId: String,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        viewModel.clickReaction(entityId, "surprise")
        scope.launch { sheetState.hide() }
    }
}
