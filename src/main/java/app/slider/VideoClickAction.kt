/*
 * Binds a video to a click callback as a no-argument function.
 */
package app.slider

import app.model.VideoItem

class VideoClickAction(
    val onClick: (VideoItem) -> Unit,
    val video: VideoItem
) : () -> Unit {
    override fun invoke() {
        onClick(video)
    }

}
