package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.PlayerNameDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto

/**
 * A player's sheet: the player, shirt, role and personal data.
 */
data class DetailPlayerDto(
    @Json(name = "id") val id: String?,
    @Json(name = "player") val player: PlayerNameDto?,
    @Json(name = "shirtNumber") val shirtNumber: Int?,
    @Json(name = "role") val role: RoleDto?,
    @Json(name = "nationality") val nationality: NationalityDto?,
    @Json(name = "gender") val gender: GenderDto?,
    @Json(name = "birthDate") val birthDate: String?,
    @Json(name = "height") val height: Int?,
    @Json(name = "weight") val weight: Int?
)
