/*
 * Carries eight nullable color strings for a single player view, as Moshi reads them from JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName
data class PlayerDto(
    @JsonName(name = "backgroundColor") val backgroundColor: String?,
    @JsonName(name = "imageBackgroundColor") val imageBackgroundColor: String?,
    @JsonName(name = "nameColor") val nameColor: String?,
    @JsonName(name = "numberBackgroundColor") val numberBackgroundColor: String?,
    @JsonName(name = "numberColor") val numberColor: String?,
    @JsonName(name = "positionColor") val positionColor: String?,
    @JsonName(name = "statTitleColor") val statTitleColor: String?,
    @JsonName(name = "statValueColor") val statValueColor: String?
)
