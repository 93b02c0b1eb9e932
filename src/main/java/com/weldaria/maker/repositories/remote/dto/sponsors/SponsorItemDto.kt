/*
 * One sponsor inside SponsorsListDto.sponsors: its name, a link and an ImageDto.
 */
package com.weldaria.maker.repositories.remote.dto.sponsors

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class SponsorItemDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "image") val image: ImageDto?
)
