/*
 * Holds hero items and a total; the list and each entry may be null.
 */
package com.weldaria.maker.repositories.remote.dto.hero

import com.squareup.moshi.Json

data class HeroConfigDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<HeroItemDto?>?
)
