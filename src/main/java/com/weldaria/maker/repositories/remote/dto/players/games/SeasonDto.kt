package com.weldaria.maker.repositories.remote.dto.players.games

import ak.k_2

/**
 * Both fields are nullable, so a season may hold neither id nor name.
 */
data class SeasonDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?
)
