/*
 * A callback that ignores the offset it is given, flips the Boolean state, then passes the new
 * value to onValueChange.
 */
package app.forminfo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class ToggleStateCallback(
    private val state: MutableState<Boolean>,
    private val onValueChange: (Boolean) -> Unit
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        state.value = !state.value
        onValueChange(state.value)
    }
}
