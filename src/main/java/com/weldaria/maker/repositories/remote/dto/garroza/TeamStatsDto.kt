/*
 * Team statistics tied to a competition, with the stats themselves left as untyped Any?.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto

data class TeamStatsDto(
    val id: String?,
    val competition: CompetitionDto?,
    val stats: Any?
)
