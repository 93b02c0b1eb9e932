/*
 * Writes each integer height it receives into the shared state as that many dp, which recomposes
 * the state's readers.
 */
package app.fenbevik

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class HeightStateUpdater(
    private val heightState: MutableState<Dp>,
) : (Int) -> Unit {
    override fun invoke(newHeight: Int) {
        heightState.value = newHeight.dp
    }
}
