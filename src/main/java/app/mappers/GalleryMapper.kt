package app.mappers

import app.model.Gallery
import app.model.Image
import app.model.ImageMetadata
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryListDto

/**
 * Galleries of the assets API as the app shows them: absent texts become empty, an absent image
 * an empty one, and the category is the main category's name.
 */
object GalleryMapper {

    fun toGallery(dto: GalleryDto): Gallery = Gallery(
        id = dto.id.orEmpty(),
        title = dto.title.orEmpty(),
        image = dto.image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata("", "")),
        exclusiveContent = dto.exclusiveContent ?: false,
        publishedAt = dto.publishedAt.orEmpty(),
        category = dto.categoryDto?.name.orEmpty(),
        totalImages = dto.totalImages ?: 0,
        description = dto.description.orEmpty(),
        imageCollection = dto.imageCollection.orEmpty().map { g_2.q(it) },
        webUrl = dto.webUrl.orEmpty(),
    )

    fun toGalleries(dto: GalleryListDto): List<Gallery> = dto.data.map { toGallery(it) }
}
