package com.weldaria.maker.repositories.remote.dto.sponsors

import com.squareup.moshi.Json

/**
 * One row of sponsors as the settings screen lists them.
 */
data class SponsorsListDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "sponsors") val sponsors: List<SponsorItemDto>?
)
