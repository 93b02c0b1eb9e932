/*
 * Pairs the news hits in data with the reported total.
 */
package com.weldaria.maker.repositories.remote.dto.search.news

import com.squareup.moshi.Json

data class NewsSearchInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<NewsSearchDto>?
)
