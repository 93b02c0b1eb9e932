package com.weldaria.maker.repositories.remote.dto.news.contentblocks

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto

/**
 * Each subclass passes a fixed type, so all instances of one subclass share the same value.
 */
sealed class ContentBlockDto(@k_2(name = "type") val type: String) {

    /**
     * Single shared instance and the only block whose type is "unknown".
     */
    object UnknownContentBlockDto : ContentBlockDto(type = "unknown")

    data class FormContentBlockDto(
        @k_2(name = "form") val form: DataModuleDto
    ) : ContentBlockDto(type = "form")

    data class GalleryContentBlockDto(
        @k_2(name = "gallery") val gallery: GalleryDto,
        @k_2(name = "title") val title: String?
    ) : ContentBlockDto(type = "gallery")

    data class ImageContentBlockDto(
        @k_2(name = "image") val image: ImageDto,
        @k_2(name = "content") val content: String?
    ) : ContentBlockDto(type = "image")

    /**
     * The text property is bound to the name "content", which ImageContentBlockDto also uses, but
     * here it is non-null.
     */
    data class TextContentBlockDto(
        @k_2(name = "content") val text: String
    ) : ContentBlockDto(type = "text")

    data class VideoContentBlockDto(
        @k_2(name = "video") val video: VideoDto
    ) : ContentBlockDto(type = "video")
}
