/*
 * Links a team to its venue and group within one edition; every field is nullable, so absent keys
 * parse as null.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.VenueDto

data class TeamEditionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "team") val team: TeamDto?,
    @Json(name = "venue") val venue: VenueDto?,
    @Json(name = "group") val group: String?,
)
