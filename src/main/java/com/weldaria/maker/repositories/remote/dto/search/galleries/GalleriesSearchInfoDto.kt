/*
 * Pairs the gallery hits in data with the count sent under total.
 */
package com.weldaria.maker.repositories.remote.dto.search.galleries

import com.squareup.moshi.Json

data class GalleriesSearchInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<GalleriesSearchDto>?
)
