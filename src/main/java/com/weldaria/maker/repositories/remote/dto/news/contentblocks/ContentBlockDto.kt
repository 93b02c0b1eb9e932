/*
 * Models news content blocks as a closed set of subtypes. Each subtype passes a fixed type string
 * to the base class, so every block carries its kind alongside its own payload fields.
 */
package com.weldaria.maker.repositories.remote.dto.news.contentblocks

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto

sealed class ContentBlockDto(@Json(name = "type") val type: String) {

    /**
     * A singleton with no payload whose type is "unknown".
     */
    object UnknownContentBlockDto : ContentBlockDto(type = "unknown")

    data class FormContentBlockDto(
        @Json(name = "form") val form: DataModuleDto
    ) : ContentBlockDto(type = "form")

    data class GalleryContentBlockDto(
        @Json(name = "gallery") val gallery: GalleryDto,
        @Json(name = "title") val title: String?
    ) : ContentBlockDto(type = "gallery")

    data class ImageContentBlockDto(
        @Json(name = "image") val image: ImageDto,
        @Json(name = "content") val content: String?
    ) : ContentBlockDto(type = "image")

    /**
     * The JSON key "content" is read into a property named text here, while the image block keeps
     * the name content.
     */
    data class TextContentBlockDto(
        @Json(name = "content") val text: String
    ) : ContentBlockDto(type = "text")

    data class VideoContentBlockDto(
        @Json(name = "video") val video: VideoDto
    ) : ContentBlockDto(type = "video")
}
