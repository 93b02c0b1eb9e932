/*
 * Id and name pair of DetailPlayerDto.gender; both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json

data class GenderDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
