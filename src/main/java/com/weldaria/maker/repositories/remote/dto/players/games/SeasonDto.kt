/*
 * Moshi-mapped season holding only an id and name, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class SeasonDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
