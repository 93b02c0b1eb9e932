/*
 * Maps a content type key and an id to the matching detail navigation.
 */
package app.navigation

import androidx.navigation.NavController
import app.media.ContentType

internal class ContentTypeDispatchAction(
    private val navController: NavController,
) : (String, String) -> Unit {
    override fun invoke(type: String, id: String) {
        // These are separate ifs, so a key matching none of the three does nothing; news passes
        // null as its second argument.
        if (type == ContentType.VIDEO.getKey()) navController.navigateToVideo(id)
        if (type == ContentType.GALLERY.getKey()) navController.navigateToGallery(id)
        if (type == ContentType.NEWS.getKey()) navController.navigateToNews(id, null)
    }
}
