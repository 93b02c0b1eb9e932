/*
 * Moshi-mapped gameweek record where each JSON key binds to its same-named property, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class GameweekDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "week") val week: Int?
)
