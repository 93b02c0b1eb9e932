/*
 * A fan-directory listing: total and its entries, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.fan

import com.squareup.moshi.Json

data class FanDirectoriesDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<FenlaVelDto>?
)
