/*
 * The winning player inside a QuaviLorDto, as read from JSON. Every field is nullable, so a
 * missing key leaves its property null rather than failing the parse.
 */
package com.weldaria.maker.repositories.remote.dto.quavilor

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto

/**
 * The fields mirror LineupPlayerDto's, except that there is no shirtNumber and preferredFoot is
 * added.
 */
data class QuaviLorPlayerDto(
    @Json(name = "id") val id: String?,
    @Json(name = "playerMaster") val playerMaster: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "preferredFoot") val preferredFoot: PreferredFootDto?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "position") val position: PositionDto?,
    @Json(name = "image") val image: ImageDto?
)
