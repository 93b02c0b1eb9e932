/*
 * Pairs a nullable total with a nullable item list; nothing here ties total to the list's size.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

data class AccumulatedStatsInfoDto(
    val total: Int?,
    val data: List<AccumulatedStatItemDto>?
)
