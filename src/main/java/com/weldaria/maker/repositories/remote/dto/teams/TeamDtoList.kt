/*
 * Wraps teams with a total; data is non-null, so a null or absent data key fails the parse.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.squareup.moshi.Json

data class TeamDtoList(
@Json(name = "total") val total: Int?,
@Json(name = "data") val data: List<TeamDto>
)
