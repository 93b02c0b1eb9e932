/*
 * Maps a JSON total count and a list of team editions, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.squareup.moshi.Json

data class TeamsEditionDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<TeamEditionDto>?
)
