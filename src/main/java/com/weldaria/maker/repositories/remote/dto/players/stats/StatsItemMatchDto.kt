/*
 * One player's match entry: a lineup player plus stats typed Any?, which callers must type-check
 * before reading.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto

data class StatsItemMatchDto(
    val id: String?,
    val player: LineupPlayerDto?,
    val stats: Any?
)
