/*
 * Moshi parses general settings into this class, with the shield image nested as an ImageDto.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * legal_pages is kept as Any?, so its JSON shape is left untyped.
 */
data class GeneralConfigDto(
    @Json(name = "theme") val theme: String?,
    @Json(name = "image_shield") val imageShield: ImageDto?,
    @Json(name = "navbarType") val navBarType: String?,
    @Json(name = "navbarSubtype") val navBarSubtype: String?,
    @Json(name = "legal_pages") val legalPages: Any?
)
