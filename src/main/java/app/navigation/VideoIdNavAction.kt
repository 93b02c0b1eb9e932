/*
 * Adapts a video id callback to navigateToVideo on the held controller.
 */
package app.navigation

import androidx.navigation.NavController

internal class VideoIdNavAction(
    private val navController: NavController,
) : (String) -> Unit {
    override fun invoke(idVideo: String) {
        navController.navigateToVideo(idVideo)
    }
}
