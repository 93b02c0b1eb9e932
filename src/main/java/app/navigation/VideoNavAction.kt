/*
 * Opens a video from a VideoItem through navigateToVideo with the item's id.
 */
package app.navigation

import androidx.navigation.NavController
import app.model.VideoItem

internal class VideoNavAction(
    private val navController: NavController,
) : (VideoItem) -> Unit {
    override fun invoke(video: VideoItem) {
        // An item with an empty id does nothing, so no video route is built.
        if (video.id.isNotEmpty()) navController.navigateToVideo(video.id)
    }
}
