/*
 * Takes a bare video id string and opens the video screen for it, if a NavController is present.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToVideo

class NavigateToStringHandler(
    private val navController: NavController?
) : Function1<String, Unit> {
    
    override fun invoke(videoId: String) {
        navController?.navigateToVideo(videoId)
    }
}
