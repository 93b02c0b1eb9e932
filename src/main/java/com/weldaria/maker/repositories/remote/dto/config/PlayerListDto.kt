/*
 * Uses the same key-to-field mapping as PlayerDto for five of its color keys, here for a player
 * list.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName
/**
 * All fields are nullable, so any key may be absent.
 */
data class PlayerListDto(
    @JsonName(name = "backgroundColor") val backgroundColor: String?,
    @JsonName(name = "imageBackgroundColor") val imageBackgroundColor: String?,
    @JsonName(name = "nameColor") val nameColor: String?,
    @JsonName(name = "numberColor") val numberColor: String?,
    @JsonName(name = "positionColor") val positionColor: String?
)
