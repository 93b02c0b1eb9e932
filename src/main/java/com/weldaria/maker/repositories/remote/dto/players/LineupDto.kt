/*
 * Moshi reads homeTeam and awayTeam lists from JSON; both lists and their entries may be null.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupItemDto

data class LineupDto(
    @Json(name = "homeTeam") val homeTeam: List<LineupItemDto?>?,
    @Json(name = "awayTeam") val awayTeam: List<LineupItemDto?>?
)
