/*
 * One gameweek's standing, its position and points, with every field nullable.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

import com.weldaria.maker.repositories.remote.dto.players.games.GameweekDto

data class EvolutionStandingsDto(
    val gameweek: GameweekDto?,
    val position: Int?,
    val points: Int?
)
