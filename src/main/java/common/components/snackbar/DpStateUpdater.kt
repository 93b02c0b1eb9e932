package common.components.snackbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Stores an Int value as [Dp] in the given state.
 */
class DpStateUpdater(
    val state: MutableState<Dp>
) : Function1<Int, Unit> {
    /**
     * Each unit becomes one dp, so 8 gives 8.dp.
     */
    override fun invoke(duration: Int) {
        state.value = duration.dp
    }
}
