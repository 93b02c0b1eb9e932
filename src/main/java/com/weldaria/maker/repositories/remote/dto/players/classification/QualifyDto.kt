package com.weldaria.maker.repositories.remote.dto.players.classification

import com.squareup.moshi.Json

/**
 * How a standings position qualifies (e.g. for a competition or relegation).
 */
data class QualifyDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "color") val color: String?,
    @Json(name = "type") val type: String?
)
