package com.weldaria.maker.repositories.remote.dto.players.games

import ak.k_2

/**
 * Both fields are nullable, so an edition may arrive with neither an id nor a name.
 */
data class EditionDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
)
