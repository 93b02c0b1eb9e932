/*
 * Holds one player as Moshi decodes it from JSON, with nested name, position, role, image and
 * nationality objects; every property is nullable, so absent keys become null.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto

/**
 * Key player feeds playerName, while top-level name and nickname are separate keys; stats is Any?,
 * so Moshi decodes it to maps, lists or primitives.
 */
data class PlayerDto(
    @Json(name = "id") val id: String?,
    @Json(name = "player") val playerName: PlayerNameDto?,
    @Json(name = "shirtNumber") val shirtNumber: Int?,
    @Json(name = "position") val position: PositionDto?,
    @Json(name = "role") val role: RoleDto?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "imageMainUrl") val imageMainUrl: String?,
    @Json(name = "stats") val stats: Any?,

    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "teamShieldUrl") val teamShieldUrl: String?,
    @Json(name = "nationality") val nationality: NationalityDto?
)
