/*
 * Callback that hides its target by setting the shared visibility state to false.
 */
package app.forminfo

import androidx.compose.runtime.MutableState

class CloseStateAction(private val visibleState: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
