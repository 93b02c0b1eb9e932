package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/**
 * Where the pass file can be downloaded from.
 */
data class RalriVelDownloadResponseDto(
    @Json(name = "url") val url: String?
)
