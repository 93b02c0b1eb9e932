/*
 * Pops the current screen, then navigates to the route built for the given video item.
 */
package app.navigation

import androidx.navigation.NavController
import app.model.VideoItem

class PopAndNavigate(private val controller: NavController) : (VideoItem) -> Unit {
    override fun invoke(videoItem: VideoItem) {
        val navigate = NavigateToRoute(videoItem)
        controller.popBackStack()
        navigate.invoke(controller)
    }
}
