/*
 * Carries a total and a player list; both may arrive null.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json as JsonName
data class SquadDto(
    @JsonName(name = "total") val total: Int?,
    @JsonName(name = "data") val data: List<PlayerDto>?,
)
