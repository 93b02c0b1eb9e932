/*
 * Reads the state's current FocusRequester when called and asks it for focus, and can only run
 * inside a coroutine.
 */
package app.forminfo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

@Suppress("unused")
private suspend fun RequestFocusOnLaunch(
    focusRequesterState: MutableState<FocusRequester>
) {
    focusRequesterState.value.requestFocus()
}
