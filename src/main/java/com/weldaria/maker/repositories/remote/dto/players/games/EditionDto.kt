/*
 * Moshi decodes an edition's id and name into this class, and both are nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class EditionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
)
