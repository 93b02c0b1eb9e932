/*
 * Describes one competition round as parsed from JSON: identifiers, a free-form type string, and
 * the groups and gameweeks it contains. Each property may be null.
 */
package com.weldaria.maker.repositories.remote.dto.teams.competition

import com.squareup.moshi.Json

import com.weldaria.maker.repositories.remote.dto.players.games.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto

data class RoundDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "groups") val groups: List<GroupDto>?,
    @Json(name = "gameweeks") val gameweeks: List<GameweekDto>?
)
