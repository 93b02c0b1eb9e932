/*
 * Binds a video to a callback, forwarding it when invoked without arguments.
 */
package app.video.detail

import app.model.VideoItem

class VideoFullScreenAction(
    private val onFullScreenVideo: (VideoItem) -> Unit, private val video: VideoItem
) : () -> Unit {
    override fun invoke() {
        onFullScreenVideo(video)
    }
}
