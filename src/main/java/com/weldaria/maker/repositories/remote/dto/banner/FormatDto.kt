/*
 * Pairs a banner format string with its ImageDto; either is null when omitted.
 */
package com.weldaria.maker.repositories.remote.dto.banner

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class FormatDto(
    @Json(name = "format")
    val format: String?,
    @Json(name = "image")
    val image: ImageDto?
)
