package com.weldaria.maker.repositories.remote.dto.cta

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * A call to action: a titled button that opens a url or a page.
 */
data class CTADto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "button") val button: String?,
    @Json(name = "image") val image: ImageDto?
)
