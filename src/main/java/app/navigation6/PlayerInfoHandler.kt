/*
 * Opens the gallery screen for a tapped gallery by its id. It behaves the same as
 * PlayerDetailHandler.
 */
package app.navigation6

import androidx.navigation.NavController
import app.model.Gallery
import app.navigation.navigateToGallery

class PlayerInfoHandler(
    private val navController: NavController?
) : Function1<Gallery, Unit> {
    
    override fun invoke(gallery: Gallery) {
        navController?.navigateToGallery(gallery.id)
    }
}
