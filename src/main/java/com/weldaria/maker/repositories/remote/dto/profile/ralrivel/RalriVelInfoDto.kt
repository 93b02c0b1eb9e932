/*
 * A list of RalriVelDto passes in data, next to the server's total.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class RalriVelInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<RalriVelDto>?
)
