package com.weldaria.maker.repositories.remote.dto.players.games

import ak.k_2

/**
 * Nothing here ties total to the size of data, so read each value on its own.
 */
data class GamesDataInfoDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<GamesItemDto>?,
)
