/*
 * A broadcaster as listed in MatchDto.broadcasters, with only an id and a name.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json

data class BroadcasterDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
