/*
 * One accumulated stats row: an id and team, with stats typed Any?, so readers must check its type
 * before use.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto

data class AccumulatedStatItemDto(
    val id: String?,
    val team: TeamMatchDto?,
    val stats: Any?
)
