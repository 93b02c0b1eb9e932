/*
 * Top-level related-content response: the RelatedContentDto items in data, next to a total.
 */
package com.weldaria.maker.repositories.remote.dto.relatedcontent

import com.squareup.moshi.Json

data class RelatedContentInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<RelatedContentDto>?
)
