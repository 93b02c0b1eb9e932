package com.weldaria.maker.repositories.remote.dto.players.games

import ak.k_2

/**
 * Each of the three lists may be null independently, and null differs from an empty list.
 */
data class GamesInfoDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "current") val current: List<GamesItemDto>?,
    @k_2(name = "previous") val previous: List<GamesItemDto>?,
    @k_2(name = "next") val next: List<GamesItemDto>?,
)
