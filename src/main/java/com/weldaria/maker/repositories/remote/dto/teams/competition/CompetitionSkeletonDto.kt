/*
 * Maps a competition's JSON structure: its season, edition, rounds and current gameweek, reusing
 * DTOs from the players games package. Every field is nullable, so absent keys leave null.
 */
package com.weldaria.maker.repositories.remote.dto.teams.competition

import com.squareup.moshi.Json

import com.weldaria.maker.repositories.remote.dto.players.games.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto

data class CompetitionSkeletonDto(
    @Json(name = "season") val season: SeasonDto?,
    @Json(name = "edition") val edition: EditionDto?,
    @Json(name = "rounds") val rounds: List<RoundDto>?,
    @Json(name = "currentGameweek") val currentGameweek: GameweekDto?
)
