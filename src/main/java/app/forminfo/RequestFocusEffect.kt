/*
 * Requests focus on whichever FocusRequester the state holds at call time; being suspend, it needs
 * a coroutine.
 */
package app.forminfo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

@Suppress("unused")
private suspend fun RequestFocusEffect(focusRequesterState: MutableState<FocusRequester>) {
    focusRequesterState.value.requestFocus()
}
