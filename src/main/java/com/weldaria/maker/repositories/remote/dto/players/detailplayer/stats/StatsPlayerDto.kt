/*
 * One entry of StatsPlayerInfoDto.data for a team and edition; stats is Any?, so Moshi leaves it
 * as untyped maps, lists or values.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto

data class StatsPlayerDto(
    @Json(name = "id") val id: String?,
    @Json(name = "team") val team: TeamDto?,
    @Json(name = "edition") val edition: EditionDto?,
    @Json(name = "stats") val stats: Any?
)
