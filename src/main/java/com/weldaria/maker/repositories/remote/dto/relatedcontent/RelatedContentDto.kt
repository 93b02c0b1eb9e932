package com.weldaria.maker.repositories.remote.dto.relatedcontent

import com.squareup.moshi.Json

/**
 * One related item: which kind of entity it is and its content.
 */
data class RelatedContentDto(
    @Json(name = "id") val id: String?,
    @Json(name = "targetEntity") val targetEntity: String?,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "data") val data: RelatedContentDataDto?
)
