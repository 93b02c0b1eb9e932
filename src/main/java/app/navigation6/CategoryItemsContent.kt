/*
 * Opens a gallery's detail screen by appending the gallery id as a path segment, e.g. "<route>/42"
 * for id 42.
 */
package app.navigation6

import androidx.navigation.NavController
import app.model.Gallery
import app.navigation3.NavRoute.GalleryDetailRoute

class CategoryItemsContent(
    private val navController: NavController?
) : Function1<Gallery, Unit> {
    
    override fun invoke(gallery: Gallery) {
        navController?.navigate("${GalleryDetailRoute.route}/${gallery.id}")
    }
}
