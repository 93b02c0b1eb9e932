/*
 * Callback that flips the shared visibility state on each call.
 */
package app.forminfo

import androidx.compose.runtime.MutableState

class ToggleStateAction(
    private val visibleState: MutableState<Boolean>
): (Boolean) -> Unit {

    override fun invoke(expanded: Boolean) {
        // The new value comes from the current state, not from the argument.
        visibleState.value = !visibleState.value
    }
}
