package com.weldaria.maker.repositories.remote.dto.players.lineups

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto

/**
 * A player as listed in a match or team line-up.
 */
data class LineupPlayerDto(
    @Json(name = "id") val id: String?,
    @Json(name = "playerMaster") val playerMaster: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "shirtNumber") val shirtNumber: Int?,
    @Json(name = "position") val position: PositionDto?,
    @Json(name = "image") val image: ImageDto?
)
