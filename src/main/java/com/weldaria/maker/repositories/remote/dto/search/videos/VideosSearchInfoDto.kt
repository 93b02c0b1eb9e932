/*
 * Video search response: a total and the VideosSearchDto hits in data.
 */
package com.weldaria.maker.repositories.remote.dto.search.videos

import com.squareup.moshi.Json

data class VideosSearchInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<VideosSearchDto>?
)
