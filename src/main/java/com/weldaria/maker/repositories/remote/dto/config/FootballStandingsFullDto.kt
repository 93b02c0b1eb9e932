/*
 * Maps the normal and active colors for a full standings table from config JSON via Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName
/**
 * All four fields are nullable, so a partial config still parses.
 */
data class FootballStandingsFullDto(
    @JsonName(name = "activeBackgroundColor") val activeBackgroundColor: String?,
    @JsonName(name = "activeTextColor") val activeTextColor: String?,
    @JsonName(name = "backgroundColor") val backgroundColor: String?,
    @JsonName(name = "textColor") val textColor: String?
)
