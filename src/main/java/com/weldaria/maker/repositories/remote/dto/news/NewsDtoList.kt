/*
 * Pairs a total with articles; data is non-nullable, unlike total.
 */
package com.weldaria.maker.repositories.remote.dto.news

import com.squareup.moshi.Json

data class NewsDtoList(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<NewsDto>
)
