/*
 * Groups league standings, their per-gameweek evolution, team stats and player stats, while
 * competition stats stay untyped.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

data class GarroZaDto(
    val standings: List<StandingsDto>?,
    val evolutionStandings: List<EvolutionStandingsDto>?,
    val teamStats: TeamStatsDto?,
    val playerStats: List<PlayerStatsDto>?,
    val competitionStats: Any?
)
