/*
 * Player search response: a total and the PlayersSearchDto hits in data.
 */
package com.weldaria.maker.repositories.remote.dto.search.players

import com.squareup.moshi.Json

data class PlayersSearchInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<PlayersSearchDto>?
)
