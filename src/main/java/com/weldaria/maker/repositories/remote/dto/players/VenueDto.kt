/*
 * Maps a venue's id and name from JSON; both are nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json as JsonName
data class VenueDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "name") val name: String?,
)
