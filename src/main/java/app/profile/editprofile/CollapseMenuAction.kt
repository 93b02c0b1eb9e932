/*
 * Callable that closes a dropdown by setting its shared expanded state to false.
 */
package app.profile.editprofile

import androidx.compose.runtime.MutableState

class CollapseMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
