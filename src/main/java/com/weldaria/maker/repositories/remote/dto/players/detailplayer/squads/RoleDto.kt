/*
 * Id and name pair of DetailPlayerDto.role; both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads

import com.squareup.moshi.Json

data class RoleDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
