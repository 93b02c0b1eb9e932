/*
 * Adapts a gallery id callback to navigateToGallery on the held controller.
 */
package app.navigation

import androidx.navigation.NavController

internal class GalleryIdNavAction(
    private val navController: NavController,
) : (String) -> Unit {
    override fun invoke(idGallery: String) {
        navController.navigateToGallery(idGallery)
    }
}
