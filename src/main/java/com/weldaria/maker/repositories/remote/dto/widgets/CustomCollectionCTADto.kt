/*
 * Carries the url, page, nested image and source that Moshi reads from same-named JSON keys.
 */
package com.weldaria.maker.repositories.remote.dto.widgets

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

/**
 * Image decodes as a nested ImageDto object.
 */
data class CustomCollectionCTADto(
    @Json(name = "url")
    val url: String?,
    @Json(name = "page")
    val page: String?,
    @Json(name = "image")
    val image: ImageDto?,
    @Json(name = "source")
    val source: String?,
)
