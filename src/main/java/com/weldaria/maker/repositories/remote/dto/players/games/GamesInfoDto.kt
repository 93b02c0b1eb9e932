/*
 * Holds a total plus three separate GamesItemDto lists read from the "current", "previous" and
 * "next" keys, and any of them may be null.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class GamesInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "current") val current: List<GamesItemDto>?,
    @Json(name = "previous") val previous: List<GamesItemDto>?,
    @Json(name = "next") val next: List<GamesItemDto>?,
)
