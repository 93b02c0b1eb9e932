/*
 * A nationality listing: total and entries, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json

data class NationalitiesDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<NationalityDto>?
)
