/*
 * One entry of MatchDto.referees: a RefereeDto paired with a RoleDto, the role type taken from the
 * squads package.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto

data class RefereesDto(
    @Json(name = "referee") val referee: RefereeDto?,
    @Json(name = "role") val role: RoleDto?
)
