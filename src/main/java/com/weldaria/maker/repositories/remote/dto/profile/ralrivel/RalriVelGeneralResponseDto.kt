package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/**
 * The answer to a new pass: the id it was stored under.
 */
data class RalriVelGeneralResponseDto(
    @Json(name = "id") val id: String?,
    @Json(name = "message") val message: String?
)
