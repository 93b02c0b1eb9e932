/*
 * Callback that writes each reported Boolean into the shared video-visibility state.
 */
package ui.teamandstaff

import androidx.compose.runtime.MutableState

class VideoVisibilitySetter(private val videoVisible: MutableState<Boolean>): Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        videoVisible.value = visible
    }
}
