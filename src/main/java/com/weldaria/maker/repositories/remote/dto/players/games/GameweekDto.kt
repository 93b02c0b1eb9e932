package com.weldaria.maker.repositories.remote.dto.players.games

import ak.k_2

/**
 * Every field is nullable, so callers must handle a missing week number.
 */
data class GameweekDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "shortName") val shortName: String?,
    @k_2(name = "week") val week: Int?
)
