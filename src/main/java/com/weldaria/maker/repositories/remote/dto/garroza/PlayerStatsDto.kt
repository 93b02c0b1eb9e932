/*
 * Pairs a lineup player with per-player stats left untyped as Any?.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto

data class PlayerStatsDto(
    val player: LineupPlayerDto?,
    val stats: Any?
)
