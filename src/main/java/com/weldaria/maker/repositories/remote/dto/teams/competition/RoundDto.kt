package com.weldaria.maker.repositories.remote.dto.teams.competition

import ak.k_2

import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto

/**
 * type stays a raw String with no fixed set of values. groups and gameweeks may each be null
 * rather than an empty list.
 */
data class RoundDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "type") val type: String?,
    @k_2(name = "groups") val groups: List<GroupDto>?,
    @k_2(name = "gameweeks") val gameweeks: List<GameweekDto>?
)
