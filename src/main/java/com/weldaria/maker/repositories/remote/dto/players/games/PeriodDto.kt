package com.weldaria.maker.repositories.remote.dto.players.games

import ak.k_2

/**
 * All fields are nullable, and type is a plain string, so it can hold any value.
 */
data class PeriodDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "shortName") val shortName: String?,
    @k_2(name = "type") val type: String?
)
