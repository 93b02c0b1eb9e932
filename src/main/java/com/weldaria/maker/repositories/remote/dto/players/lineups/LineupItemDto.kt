/*
 * One line-up entry read from JSON by Moshi. It wraps a LineupPlayerDto and adds this entry's own
 * shirt number and position, plus the captain and starter flags; any of these can be null.
 */
package com.weldaria.maker.repositories.remote.dto.players.lineups

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.PositionDto

data class LineupItemDto(
    @Json(name = "id") val id: String?,
    @Json(name = "player") val player: LineupPlayerDto?,
    @Json(name = "shirtNumber") val shirtNumber: Int?,
    @Json(name = "position") val position: PositionDto?,
    @Json(name = "captain") val captain: Boolean?,
    @Json(name = "starter") val starter: Boolean?
)
