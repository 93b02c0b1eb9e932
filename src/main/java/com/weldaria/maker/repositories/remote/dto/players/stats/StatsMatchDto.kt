/*
 * Splits per-player match entries into home and away lists, either of which may be null.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

data class StatsMatchDto(
    val homeTeam: List<StatsItemMatchDto>?,
    val awayTeam: List<StatsItemMatchDto>?
)
