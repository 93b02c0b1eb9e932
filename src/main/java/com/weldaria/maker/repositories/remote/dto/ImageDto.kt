/*
 * Moshi model for an image record, where each property is read from the JSON key of the same name
 * and every one is nullable.
 */
package com.weldaria.maker.repositories.remote.dto

import com.squareup.moshi.Json

data class ImageDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "identifierProcessed")
    val identifierProcessed: String?,
    @Json(name = "alt")
    val alt: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "thumbnails")
    val thumbnails: ThumbnailsDto?
)
