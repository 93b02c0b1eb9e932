/*
 * Pairs a total count with one flat list of GamesItemDto entries, and both may be null.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class GamesDataInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<GamesItemDto>?,
)
