/*
 * Carries eight nullable color strings for a football player header, parsed by Moshi from remote
 * config JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName
data class FootballHeaderPlayerDto(
    @JsonName(name = "linkColor") val linkColor: String?,
    @JsonName(name = "nameColor") val nameColor: String?,
    @JsonName(name = "numberColor") val numberColor: String?,
    @JsonName(name = "positionColor") val positionColor: String?,
    @JsonName(name = "socialColor") val socialColor: String?,
    @JsonName(name = "statTitleColor") val statTitleColor: String?,
    @JsonName(name = "statValueColor") val statValueColor: String?,
    @JsonName(name = "titleColor") val titleColor: String?
)
