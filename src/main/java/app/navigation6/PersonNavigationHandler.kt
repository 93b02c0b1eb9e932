/*
 * Opens the video screen for a tapped video item by its id, and does nothing without a
 * NavController.
 */
package app.navigation6

import androidx.navigation.NavController
import app.model.VideoItem
import app.navigation.navigateToVideo

class PersonNavigationHandler(
    private val navController: NavController?
) : Function1<VideoItem, Unit> {
    
    override fun invoke(video: VideoItem) {
        navController?.navigateToVideo(videoId = video.id)
    }
}
