/*
 * Team list wrapper that, unlike TeamDtoList, accepts a null data list and null entries within it.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.squareup.moshi.Json

data class TeamsDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<TeamDto?>?,
)
