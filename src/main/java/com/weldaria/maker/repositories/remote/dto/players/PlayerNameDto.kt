/*
 * Holds the nested object Moshi decodes under PlayerDto's player key, with its own image, position
 * and preferred foot; every field is nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto

/**
 * Its position reuses PositionDto, the type PlayerDto also uses.
 */
data class PlayerNameDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "position") val position: PositionDto?,
    @Json(name = "playerMaster") val playerMaster: String?,
    @Json(name = "preferredFoot") val preferredFoot: PreferredFootDto?,
    @Json(name = "slug") val slug: String?
)
